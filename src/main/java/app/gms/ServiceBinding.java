/*
 * Manages one shared service binding and fans connect and disconnect events out to every
 * ServiceConnection in pendingConnections. bindState starts at 2 and is set to 3 by bindService.
 * It becomes 1 after a connection and returns to 2 after a failed bind or a disconnect. Both
 * callbacks update state under lock owner.a. A successful bind posts message 1, delayed by
 * owner.f, and either callback removes it if it is still pending.
 */
package app.gms;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class ServiceBinding implements ServiceConnection {
    public final g0_2 owner;

    public final HashMap pendingConnections;
    public int bindState;
    public final e0_2 connectionCallbacks;
    public IBinder binder;
    public ComponentName componentName;
    public boolean bound;

    public ServiceBinding(g0_2 owner, e0_2 callbacks) {
        this.owner = owner;
        this.connectionCallbacks = callbacks;
        this.pendingConnections = new HashMap();
        this.bindState = 2;
    }

    public final void bindService(String clientName, Executor executor) {
        this.bindState = 3;
        // The current policy is saved; on API 31 and later it is relaxed to allow unsafe intent
        // launches. The finally block always restores it, even if binding throws.
        StrictMode.VmPolicy existingPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(existingPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            Context context = owner.b;
            this.bound = owner.d.c(context, clientName, this.connectionCallbacks.a(context), this, 4225, executor);
            if (this.bound) {
                // The delayed message 1 fires only if no connect or disconnect callback removes it
                // first.
                Message message = this.owner.c.obtainMessage(1, this.connectionCallbacks);
                this.owner.c.sendMessageDelayed(message, this.owner.f);
            } else {
                // A failed bind resets the state and still calls unbind; an
                // IllegalArgumentException from that call is ignored.
                this.bindState = 2;
                try {
                    g0_2 owner = this.owner;
                    owner.d.b(owner.b, this);
                } catch (IllegalArgumentException e) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(existingPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding is handled exactly like a disconnect.
        onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (this.owner.a) {
            this.owner.c.removeMessages(1, this.connectionCallbacks);
            this.binder = binder;
            this.componentName = name;
            // Every registered connection receives the same binder and name while the lock is
            // held.
            Iterator i = this.pendingConnections.values().iterator();
            while (true) {
                if (!i.hasNext()) {
                    break;
                }
                ((ServiceConnection) i.next()).onServiceConnected(name, binder);
            }
            // The state becomes 1 only after all registered connections have been notified.
            this.bindState = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.owner.a) {
            this.owner.c.removeMessages(1, this.connectionCallbacks);
            this.binder = null;
            // The component name is kept even though the binder is cleared.
            this.componentName = name;
            Iterator i = this.pendingConnections.values().iterator();
            while (true) {
                if (!i.hasNext()) {
                    break;
                }
                ((ServiceConnection) i.next()).onServiceDisconnected(name);
            }
            this.bindState = 2;
        }
    }
}
