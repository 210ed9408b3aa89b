/* Stand-in for Media3 MediaSessionStub's session task returning a future (obfuscated b4.q3_2): compile-only. */
package b4;

public interface q3_2 {
    Object c(d2_2 session, r1_2 controller, int seq);
}
