/* Stand-in for Firebase RemoteConfigComponent (obfuscated name h9.l_2): a() is the default FirebaseRemoteConfig. */
package h9;

import android.content.Context;

public final class l_2 {
    private final Context context;
    private d_2 remoteConfig;

    public l_2(Context context) {
        this.context = context;
    }

    public synchronized d_2 a() {
        if (remoteConfig == null) {
            remoteConfig = new d_2(context);
        }
        return remoteConfig;
    }
}
