/* Stand-in for Media3 MediaCodecInfo (obfuscated g2.n_2): compile-only. */
package g2;

import android.content.Context;

import p1.u_2;

public class n_2 {
    public String b;

    public boolean c(Context context, u_2 format, boolean checkPerformance) {
        return false;
    }

    public boolean d(u_2 format) {
        return false;
    }
}
