/*
 * Stand-in for Play services' GmsClientSupervisor (obfuscated name app.gms.g0_2): a its lock, b the
 * context, c its handler, d the connection tracker, f the bind timeout. Compile-only: only
 * ServiceBinding names it, and nothing creates one.
 */
package app.gms;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class g0_2 {
    public final Object a = new Object();
    public Context b;
    public Handler c;
    public Tracker d;
    public long f;

    // Stand-in for ConnectionTracker: binds and unbinds services.
    public static final class Tracker {
        public boolean c(Context context, String name, Intent intent, ServiceConnection connection, int flags, Executor executor) {
            return false;
        }

        public void b(Context context, ServiceConnection connection) {
        }
    }
}
