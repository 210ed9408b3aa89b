/* Stand-in for a Media3 track override entry (obfuscated p1.j1_2): compile-only. */
package p1;

public class j1_2 {
    public final i1_2 a;
    public final Object b;

    public j1_2(i1_2 a, Object b) {
        this.a = a;
        this.b = b;
    }
}
