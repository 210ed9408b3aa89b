/* Stand-in for a Media3 legacy-stub controller callback (obfuscated b4.d_2): compile-only. */
package b4;

public class d_2 {
    public void h(x3_2 player) {
    }
}
