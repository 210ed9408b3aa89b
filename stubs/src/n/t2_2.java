/* Stand-in for AppCompat Toolbar's menu callbacks (obfuscated name n.t2_2): t the toolbar. Plain. */
package n;

import androidx.appcompat.widget.Toolbar;

public class t2_2 implements m_2 {
    public Toolbar t;

    public void e(m.l_2 menu) {
    }
}
