/* Stand-in for Play Core's AppUpdateManager (obfuscated name e7.f_2): a the update service, b the context. */
package e7;

import android.content.Context;

public final class f_2 {
    public final j a;
    public final Context b;

    public f_2(j service, Context context) {
        a = service;
        b = context;
    }
}
