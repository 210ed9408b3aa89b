/* Stand-in for Media3 Format (obfuscated p1.u_2): compile-only. */
package p1;

public class u_2 {
    public String o;
}
