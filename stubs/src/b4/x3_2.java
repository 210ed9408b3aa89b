/* Stand-in for Media3 PlayerWrapper (obfuscated b4.x3_2): compile-only. */
package b4;

import p1.h1_2;
import p1.n1_2;

public class x3_2 {
    public void Z(n1_2 parameters) {
    }

    public void K0(r3_2 surface) {
    }

    public boolean c0(int command) {
        return false;
    }

    public h1_2 t0() {
        return new h1_2();
    }

    public void x0(int index) {
    }
}
