/* Stand-in for Media3 SessionResult (obfuscated b4.e4_2): compile-only. */
package b4;

public class e4_2 {
    public e4_2(int resultCode) {
    }
}
