/*
 * Stand-in for FirebaseRemoteConfig (obfuscated name h9.d_2): a context, c its background
 * executor, f the defaults, g the fetch handler, j the realtime handler holding the update
 * listeners. activate() makes the last fetched container the active one.
 */
package h9;

import android.content.Context;

import com.google.android.gms.internal.measurement.k4_2;

import d6.s_2;

import i9.c_2;
import i9.e_2;
import i9.g_2;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d_2 {
    public final Context a;
    public final Executor c;
    public final c_2 f;
    public final g_2 g;
    public final k4_2 j;
    private final c_2 activated;

    public d_2(Context context) {
        a = context;
        c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Firebase-RemoteConfig");
            thread.setDaemon(true);
            return thread;
        });
        f = new c_2(c);
        activated = new c_2(c);
        g = new g_2(context, c, new c_2(c));
        j = new k4_2(0, new LinkedHashSet<>());
    }

    // Completes with true when a container newer than the active one was fetched and made active.
    public s_2 activate() {
        return g.e.b().k(c, fetched -> {
            e_2 current = (e_2) activated.b().h();
            if (fetched == null || current != null && !((e_2) fetched).fetchTime.after(current.fetchTime)) {
                return r4.a_2.n(false);
            }
            return activated.d((e_2) fetched).k(b8.j.INSTANCE, stored -> r4.a_2.n(true));
        });
    }
}
