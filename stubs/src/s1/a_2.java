/* Stand-in for Media3 util Log (obfuscated s1.a_2): compile-only. */
package s1;

import android.util.Log;

public final class a_2 {
    public static void m(String message) {
        Log.w("Media3", message);
    }
}
