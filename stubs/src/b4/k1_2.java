/* Stand-in for a Media3 controller listener task (obfuscated b4.k1_2), run with the controller implementation: compile-only. */
package b4;

public interface k1_2 {
    void h(g1_2 controller);
}
