/* Stand-in for Play services' BaseGmsClient callback proxy (obfuscated name app.gms.r_2): compile-only. */
package app.gms;

import android.os.Bundle;

public abstract class r_2 {
    public final int statusCode;
    public final Bundle resolution;

    protected r_2(f_2 client, int statusCode, Bundle resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void a(j5.b_2 result);

    public abstract boolean b();
}
