/* Stand-in for a Media3 surface holder (obfuscated b4.r3_2): compile-only. */
package b4;

import android.view.Surface;

public class r3_2 {
    public r3_2(Surface surface) {
    }
}
