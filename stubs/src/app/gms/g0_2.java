/*
 * Stand-in for Play services' GmsClientSupervisor (obfuscated name app.gms.g0_2): a its lock, b the
 * context, c its handler, d the connection tracker, f the bind timeout. Compile-only.
 */
package app.gms;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class g0_2 {
    public final Object a = new Object();
    public final Context b;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Tracker d = new Tracker();
    public final long f = 5000L;

    public g0_2(Context context) {
        b = context;
    }

    // Stand-in for ConnectionTracker: binds and unbinds services.
    public static final class Tracker {
        public boolean c(Context context, String name, Intent intent, ServiceConnection connection, int flags, Executor executor) {
            return context.bindService(intent, connection, flags);
        }

        public void b(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
