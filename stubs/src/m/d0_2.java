/* Stand-in for AppCompat SubMenuBuilder (obfuscated name m.d0_2): z the parent menu, A the item. Plain. */
package m;

import android.view.Menu;

public class d0_2 extends l_2 {
    public l_2 z;
    public Object A;

    public d0_2(Menu menu) {
        super(menu);
    }
}
