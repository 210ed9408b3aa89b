/*
 * Stand-in for AppCompat MenuPopupHelper (obfuscated name m.v_2): b() is isShowing(), e the anchor view,
 * d(x, y, useOffsets, showTitle) showPopup, which shows the popup menu at the anchor.
 */
package m;

import android.view.View;
import android.widget.PopupMenu;

public final class v_2 {
    public View e;
    private final PopupMenu popup;
    private boolean showing;

    public v_2(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.e = anchor;
        popup.setOnDismissListener(menu -> showing = false);
    }

    public boolean b() {
        return showing;
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.show();
        showing = true;
    }
}
