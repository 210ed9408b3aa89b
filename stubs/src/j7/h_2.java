/* Stand-in for Play Core's review service connection (obfuscated name j7.h_2): a() is its handler. No store connects. */
package j7;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
