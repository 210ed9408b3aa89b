/*
 * Validates a binder handed back for a client f_2. b() accepts it only if the binder's interface
 * descriptor equals the client's v() and p() yields an interface that y accepts from state 2 or 3
 * to state 4. On success it clears t and calls i() on the optional o. a() forwards a failed result
 * to the listener p.
 */
package app.gms;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class ConnectedCallback extends r_2 {
    public final f_2 owner;
    public final IBinder binder;

    public ConnectedCallback(f_2 client, int statusCode, IBinder binder, Bundle bundle) {
        super(client, statusCode, bundle);
        this.owner = client;
        this.binder = binder;
    }

    @Override
    public final void a(j5.b_2 connectionResult) {
        c_2 listener = this.owner.p;
        if (listener != null) {
            listener.h(connectionResult);
        }
        System.currentTimeMillis();
    }

    @Override
    public final boolean b() {
        try {
            x_2.h(this.binder);
            String interfaceDescriptor = this.binder.getInterfaceDescriptor();
            if (this.owner.v().equals(interfaceDescriptor)) {
                IInterface service = this.owner.p(this.binder);
                // y is tried with 2 first and then with 3; the second call runs only if the first
                // returns false.
                if (service != null && (f_2.y(this.owner, 2, 4, service) || f_2.y(this.owner, 3, 4, service))) {
                    this.owner.t = null;
                    b_2 signInClient = this.owner.o;
                    if (signInClient != null) {
                        signInClient.i();
                    }
                    return true;
                }
            }
            return false;
        } catch (RemoteException e) {
            return false;
        }
    }
}
