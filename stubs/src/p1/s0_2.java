/* Stand-in for Media3 PlaybackParameters (obfuscated p1.s0_2): compile-only. */
package p1;

public class s0_2 {
    public static final String e = "0", f = "1";
    public float a_3 = 1f, b = 1f;
}
