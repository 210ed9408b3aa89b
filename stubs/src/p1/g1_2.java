/* Stand-in for Media3 Timeline.Window (obfuscated p1.g1_2): compile-only. */
package p1;

public class g1_2 {
    public l0_2 c;
}
