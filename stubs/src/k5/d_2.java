/* Stand-in for Play services' OnConnectionFailedListener (obfuscated name k5.d_2): compile-only. */
package k5;

public interface d_2 {
    void h(j5.b_2 result);
}
