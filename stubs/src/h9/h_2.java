/* Stand-in for FirebaseRemoteConfigServerException (obfuscated name h9.h_2): an HTTP status and a message. */
package h9;

public final class h_2 extends g_2 {
    public final int httpStatusCode;

    public h_2(int httpStatusCode, int code, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
