/* Stand-in for Media3 TrackSelectionParameters.Builder (obfuscated p1.m1_2): compile-only. */
package p1;

import java.util.ArrayList;
import java.util.List;

/**
 * b() returns fresh parameters without the collected overrides, unlike Media3's build().
 */
public class m1_2 {
    public final List<j1_2> overrides = new ArrayList<>();

    public m1_2 a(j1_2 entry) {
        overrides.add(entry);
        return this;
    }

    public m1_2 c() {
        overrides.clear();
        return this;
    }

    public n1_2 b() {
        return new n1_2();
    }
}
