/* Stand-in for Media3 Player.Commands (obfuscated p1.u0_2): compile-only. */
package p1;

public class u0_2 {
}
