/*
 * Stand-in for AndroidX FragmentManager (obfuscated name h1.e0_2), as h.h_2.w() returns it: it holds
 * the fragments committed through h1.a_2 transactions; B(tag) is findFragmentByTag.
 */
package h1;

import java.util.ArrayList;

public final class e0_2 {
    final ArrayList<Fragment> added = new ArrayList<>();

    public Fragment B(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** dispatchOptionsItemSelected: no fragment here has an options menu. */
    public boolean o() {
        return false;
    }
}
