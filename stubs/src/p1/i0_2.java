/* Stand-in for Media3 Player.Events (obfuscated p1.i0_2): compile-only. */
package p1;

public class i0_2 {
}
