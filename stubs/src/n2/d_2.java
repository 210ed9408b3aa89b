/* Stand-in for a library playback listener interface (obfuscated n2.d_2) that MultiTypeHolder implements: compile-only. */
package n2;

public interface d_2 {
    void d(int state);

    void n(int state);

    void p(int width, float ratio);

    void x(long position, long progress, int state);
}
