/*
 * Stand-in for AppCompat PopupMenu (obfuscated name a6.j), on android.widget.PopupMenu: u is its menu,
 * v its popup helper (shows the menu at the anchor), w the item-click listener. The menu's callback is
 * the merged app.gms.MultiTypeHolder, whose b() routes the clicked item to w.
 */
package a6;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import app.gms.MultiTypeHolder;

public final class j {
    public final m.l_2 u;
    public final m.v_2 v;
    public Object w;

    public j(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        u = new m.l_2(popup.getMenu());
        v = new m.v_2(popup, anchor);
        MultiTypeHolder callback = new MultiTypeHolder(6, this);
        popup.setOnMenuItemClickListener(item -> callback.b(u, item));
    }
}
