/* Stand-in for Play services' ConnectionTelemetryConfiguration (obfuscated name app.gms.g_2): compile-only parcelable. */
package app.gms;

import android.os.Parcel;

public final class g_2 extends n5.a_2 {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
