/* Stand-in for Play services' GmsClientSupervisor connection config (obfuscated name app.gms.e0_2): a() the bind intent. */
package app.gms;

import android.content.Context;
import android.content.Intent;

public final class e0_2 {
    public final String action;
    public final String packageName;

    public e0_2(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    public Intent a(Context context) {
        return new Intent(action).setPackage(packageName);
    }
}
