/* Stand-in for Media3 Player.Listener (obfuscated p1.w0_2): compile-only. */
package p1;

public interface w0_2 {
    void m(int event, i0_2 events);
}
