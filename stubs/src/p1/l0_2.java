/* Stand-in for Media3 MediaItem (obfuscated p1.l0_2): compile-only. */
package p1;

import android.os.Bundle;

public class l0_2 {
    public String a_3;

    public Bundle c(int flags) {
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", a_3);
        return bundle;
    }
}
