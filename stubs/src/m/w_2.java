/* Stand-in for AppCompat MenuPresenter.Callback (obfuscated name m.w_2): c is onCloseMenu, r onOpenSubMenu. */
package m;

public interface w_2 {
    void c(l_2 menu, boolean allMenusAreClosing);

    boolean r(l_2 menu);
}
