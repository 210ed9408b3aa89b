/* Stand-in for a boxed Media3 MediaSessionStub request (obfuscated b4.p3_2): compile-only. */
package b4;

public class p3_2 {
}
