/* Stand-in for Media3 Timeline (obfuscated p1.h1_2): an empty timeline. Compile-only. */
package p1;

public class h1_2 {
    public int o() {
        return 0;
    }

    public g1_2 m(int index, g1_2 window, long defaultPositionProjectionUs) {
        return window;
    }
}
