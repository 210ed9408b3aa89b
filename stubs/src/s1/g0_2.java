/* Stand-in for Media3 util Util (obfuscated s1.g0_2): compile-only. */
package s1;

public final class g0_2 {
    public static Object e0(r7.a0_2 future, Object transform) {
        return future;
    }
}
