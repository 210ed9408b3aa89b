/* Stand-in for a Play Core / Play services binder-interface base (obfuscated name f7.d_2): compile-only. */
package f7;

public abstract class d_2 {
    protected d_2(int flags) {
    }
}
