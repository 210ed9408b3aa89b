/* Stand-in for a Media3 controller listener event lambda (obfuscated b4.e0_2): compile-only. */
package b4;

public class e0_2 {
    public e0_2(g1_2 controller, int kind) {
    }
}
