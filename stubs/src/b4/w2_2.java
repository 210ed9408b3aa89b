/* Stand-in for Media3 MediaSessionLegacyStub (obfuscated b4.w2_2): compile-only. */
package b4;

public class w2_2 {
    public v3_2 g;
}
