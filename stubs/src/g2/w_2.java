/* Stand-in for Media3 MediaCodecUtil (obfuscated g2.w_2): compile-only. */
package g2;

import p1.u_2;

public final class w_2 {
    public static String c(u_2 format) {
        return null;
    }
}
