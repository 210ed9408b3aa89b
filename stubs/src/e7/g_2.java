/* Stand-in for Play Core's in-app update component (obfuscated name e7.g_2): t provides the AppUpdateManager. */
package e7;

import android.content.Context;

import a6.r4_2;

public final class g_2 {
    public final r4_2 t;

    public g_2(r4_2 contextHolder) {
        Context context = (Context) contextHolder.a();
        t = new r4_2(new f_2(new j(context), context), '\0');
    }
}
