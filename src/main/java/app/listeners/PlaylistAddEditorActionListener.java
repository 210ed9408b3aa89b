/*
 * Keyboard action of the add-playlist fields, by kind (0 name, 1 username, 2 password, 3 URL):
 * the action moves to the next field of the form (name, URL, then username and password in account
 * mode), and on the last one closes the keyboard and submits the playlist.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.telretro.app.R;
import com.telretro.app.activity.PlaylistAddActivity;

public final class PlaylistAddEditorActionListener implements TextView.OnEditorActionListener {
    public final PlaylistAddActivity activity;
    public final int kind;

    public PlaylistAddEditorActionListener(PlaylistAddActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean account = "account".equals(activity.loginMode);
        if (kind == 0) {
            activity.urlInput.requestFocus();
        } else if (kind == 3 && account) {
            activity.usernameInput.requestFocus();
        } else if (kind == 1) {
            activity.passwordInput.requestFocus();
        } else {
            activity.hideKeyboard(view);
            activity.findViewById(R.id.btnAdd).performClick();
        }
        return true;
    }
}
