/* Stand-in for Play services' IGmsServiceBroker proxy (obfuscated name app.gms.t_2): compile-only. */
package app.gms;

import android.os.IBinder;
import android.os.IInterface;

public class t_2 implements IInterface {
    private final IBinder remote;

    public t_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
