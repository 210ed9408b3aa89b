/* Stand-in for Media3 TrackSelectionParameters (obfuscated p1.n1_2): compile-only. */
package p1;

import android.os.Bundle;

public class n1_2 {
    public m7.q0_2 H;

    public m1_2 a() {
        return new m1_2();
    }

    public Bundle c() {
        return new Bundle();
    }
}
