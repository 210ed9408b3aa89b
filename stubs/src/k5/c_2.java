/* Stand-in for Play services' GoogleApiClient.ConnectionCallbacks (obfuscated name k5.c_2): compile-only. */
package k5;

public interface c_2 {
    void i();

    void f(int cause);
}
