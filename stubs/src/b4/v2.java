/* Stand-in for Media3 MediaSessionLegacyStub's controller task (obfuscated b4.v2): compile-only. */
package b4;

public interface v2 {
    void i(r1_2 controller);
}
