/* Stand-in for FirebaseRemoteConfigServerException (obfuscated name h9.h_2): its message. */
package h9;

public final class h_2 extends g_2 {
    public h_2(int httpStatusCode, int code, String message) {
        super(message);
    }
}
