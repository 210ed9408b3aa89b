/* Stand-in for a Media3 session command (obfuscated b4.t3_2): compile-only. */
package b4;

public class t3_2 {
}
