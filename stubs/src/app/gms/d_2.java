/* Stand-in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks (obfuscated name app.gms.d_2): compile-only. */
package app.gms;

public interface d_2 {
    void j(j5.b_2 result);
}
