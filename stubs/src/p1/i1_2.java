/* Stand-in for Media3 TrackSelectionOverride (obfuscated p1.i1_2): compile-only. */
package p1;

public class i1_2 {
    public Object b;
    public int a_3;
}
