/* Stand-in for Media3 MediaSessionImpl (obfuscated b4.d2_2): compile-only. */
package b4;

public class d2_2 {
    public boolean released;

    public boolean j() {
        return released;
    }

    public void g(r1_2 controller, boolean notify) {
    }
}
