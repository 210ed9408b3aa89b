/* Stand-in for AppCompat ActionMenuPresenter (obfuscated name n.j): v its menu, x its callback. Plain. */
package n;

public class j {
    public m.l_2 v;
    public m.w_2 x;
}
