/* Stand-in for Play Core's service-connection manager (obfuscated name f7.o_2): a() is its handler. No store connects. */
package f7;

import android.os.Handler;
import android.os.Looper;

public final class o_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
