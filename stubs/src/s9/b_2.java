/* Stand-in for a merged group of Firebase lambdas (obfuscated name s9.b_2): t selects the library-version field or transport callback. Compile-only. */
package s9;

public class b_2 {
    public final int t;

    public b_2(int t) {
        this.t = t;
    }
}
