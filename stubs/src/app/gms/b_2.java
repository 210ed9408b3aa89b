/* Stand-in for Play services' BaseGmsClient.BaseConnectionCallbacks (obfuscated name app.gms.b_2): compile-only. */
package app.gms;

public interface b_2 {
    void i();

    void f(int cause);
}
