/*
 * Routes key presses for two kinds of host, chosen by mode. Mode 0 serves the move handles of a
 * MoveAndHideBase: while a handle is marked for moving, D-pad up and down shift its row one place.
 * Any other mode treats the host as an ActivityCore and turns the back key into onBackPressed.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.view.View;

import app.player.ActivityCore;
import h.h_2;

public final class DialogKeyListener implements View.OnKeyListener {
    public final int mode;
    public final h_2 host;

    public DialogKeyListener(h_2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                MoveAndHideBase moveAndHideBase = (MoveAndHideBase) host;
                // Only a row picked for moving reacts to the D-pad
                if (event.getAction() != KeyEvent.ACTION_UP && view.getTag() != null && (Boolean) view.getTag()) {
                    int pressedKey = event.getKeyCode();
                    // Android key codes 19 and 20 are D-pad up and down; they map to offsets -1
                    // and +1 for moveItem.
                    if (pressedKey == KeyEvent.KEYCODE_DPAD_UP) {
                        moveAndHideBase.moveItem(view, -1);
                        return true;
                    } else if (pressedKey == KeyEvent.KEYCODE_DPAD_DOWN) {
                        moveAndHideBase.moveItem(view, 1);
                        return true;
                    } else {
                        // Codes 23 (D-pad center) and 66 (enter) return false so the handle's own
                        // click handling still receives them. Every other key is consumed, so
                        // focus cannot wander off a row that is in move mode.
                        return pressedKey != KeyEvent.KEYCODE_DPAD_CENTER && pressedKey != KeyEvent.KEYCODE_ENTER;
                    }

                } else {
                    return false;
                }
            default:
                ActivityCore activityCore = (ActivityCore) host;
                // Only the back key is handled, and only on key down; everything else falls
                // through to default handling.
                if (event.getAction() != KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    activityCore.onBackPressed();
                    return true;
                }

                return false;
        }
    }
}
