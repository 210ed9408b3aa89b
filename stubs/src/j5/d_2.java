/* Stand-in for Play services' Feature (obfuscated name j5.d_2): compile-only parcelable. */
package j5;

import android.os.Parcel;

public final class d_2 extends n5.a_2 {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
