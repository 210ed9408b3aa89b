/* Stand-in for AppCompat MenuBuilder.Callback (obfuscated name m.j): b is onMenuItemSelected, e onMenuModeChange. */
package m;

import android.view.MenuItem;

public interface j {
    boolean b(l_2 menu, MenuItem item);

    void e(l_2 menu);
}
