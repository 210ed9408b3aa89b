/* Stand-in for Play Core's InstallException / ReviewException (obfuscated name g7.a_2): an error code. */
package g7;

import com.google.android.gms.common.api.Status;

public final class a_2 extends Exception {
    public final int errorCode;

    public a_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public a_2(Status status) {
        super(status.statusMessage);
        this.errorCode = status.statusCode;
    }
}
