/*
 * Stand-in for Play services' BaseGmsClient (obfuscated name app.gms.f_2): state n under lock g,
 * broker i under lock h, handler f, callbacks o/p/j. Compile-only: no client is created.
 */
package app.gms;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class f_2 {
    public final Object g = new Object();
    public final Object h = new Object();
    public final Handler f = new Handler(Looper.getMainLooper());
    public final AtomicInteger w = new AtomicInteger();
    public int n = 1;
    public boolean u;
    public t_2 i;
    public Object t;
    public IInterface service;
    public b_2 o;
    public c_2 p;
    public d_2 j;

    public abstract String v();

    public abstract IInterface p(IBinder binder);

    // Moves the state from one value to another, keeping the service; false if the state differs.
    public static boolean y(f_2 client, int from, int to, IInterface service) {
        synchronized (client.g) {
            if (client.n != from) {
                return false;
            }
            client.n = to;
            client.service = service;
            return true;
        }
    }

    public void d(Object accountAccessor, Set scopes) {
    }

    public Set t() {
        return Collections.emptySet();
    }
}
