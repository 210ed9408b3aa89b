/*
 * Turns binder callbacks for one client request into messages on the client's handler f. A null
 * binder becomes message 5 if the client's state n is 3, which also sets u, and message 4
 * otherwise. Both carry the current value of client.w and 16. A live binder is stored in client.i
 * under lock h, and an ErrorCallback is posted as message 7 with requestId. A disconnect clears i
 * and posts message 6.
 */
package app.gms;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final int requestId;
    public final f_2 client;

    public GmsServiceConnection(f_2 client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (service == null) {
            int connectState;
            // The state is read under lock g so the branch below sees one consistent value.
            synchronized (this.client.g) {
                connectState = this.client.n;
            }
            Handler handler;
            if (connectState == 3) {
                this.client.u = true;
                handler = this.client.f;
                handler.sendMessage(handler.obtainMessage(5, this.client.w.get(), 16));
            } else {
                handler = this.client.f;
                handler.sendMessage(handler.obtainMessage(4, this.client.w.get(), 16));
            }
            return;
        }
        synchronized (this.client.h) {
            IInterface localInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // An in-process binder returns its local object, which is used directly when it is
            // already a t_2; otherwise the binder is wrapped in a new t_2.
            this.client.i = localInterface != null && localInterface instanceof t_2 ? (t_2) localInterface : new t_2(service);
        }
        ErrorCallback callback = new ErrorCallback(this.client, 0);
        Handler handler = this.client.f;
        handler.sendMessage(handler.obtainMessage(7, this.requestId, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.client.h) {
            this.client.i = null;
        }
        Handler handler = this.client.f;
        handler.sendMessage(handler.obtainMessage(6, this.requestId, 1));
    }
}
