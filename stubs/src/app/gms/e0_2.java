/* Stand-in for Play services' GmsClientSupervisor connection config (obfuscated name app.gms.e0_2): a() the bind intent. Compile-only. */
package app.gms;

import android.content.Context;
import android.content.Intent;

public final class e0_2 {
    public Intent a(Context context) {
        return null;
    }
}
