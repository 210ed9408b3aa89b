/* Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener (obfuscated name app.gms.c_2): compile-only. */
package app.gms;

public interface c_2 {
    void h(j5.b_2 result);
}
