/*
 * Stand-in for AndroidX BackStackRecord (obfuscated name h1.a_2), a fragment transaction:
 * e(containerId, fragment, tag, op) records an operation (op 1 is add), d(allowStateLoss) commits
 * them to the fragment manager.
 */
package h1;

import java.util.ArrayList;

public final class a_2 {
    private final e0_2 manager;
    private final ArrayList<Fragment> toAdd = new ArrayList<>();

    public a_2(e0_2 manager) {
        this.manager = manager;
    }

    public void e(int containerId, Fragment fragment, String tag, int op) {
        fragment.tag = tag;
        if (op == 1) {
            toAdd.add(fragment);
        }
    }

    public void d(boolean allowStateLoss) {
        for (Fragment fragment : toAdd) {
            fragment.E = false;
            if (!manager.added.contains(fragment)) {
                manager.added.add(fragment);
            }
        }
        toAdd.clear();
    }
}
