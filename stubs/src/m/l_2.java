/*
 * Stand-in for AppCompat MenuBuilder (obfuscated name m.l_2), over a framework Menu: k() is
 * getRootMenu(), c(allMenusAreClosing) closes it.
 */
package m;

import android.view.Menu;

public class l_2 {
    public final Menu menu;

    public l_2(Menu menu) {
        this.menu = menu;
    }

    public l_2 k() {
        return this;
    }

    public void c(boolean allMenusAreClosing) {
        menu.close();
    }
}
