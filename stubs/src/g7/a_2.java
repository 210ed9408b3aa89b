/* Stand-in for Play Core's InstallException / ReviewException (obfuscated name g7.a_2): its message names the error. */
package g7;

import com.google.android.gms.common.api.Status;

public final class a_2 extends Exception {
    public a_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }

    public a_2(Status status) {
        super(status.statusMessage);
    }
}
