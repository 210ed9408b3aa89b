/* Stand-in for AppCompat SupportMenuInflater (obfuscated name l.h_2): inflate(menuRes, menu) fills the menu from the menu resource. */
package l;

import android.content.Context;
import android.view.MenuInflater;

public final class h_2 {
    private final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, m.l_2 menu) {
        new MenuInflater(context).inflate(menuRes, menu.menu);
    }
}
