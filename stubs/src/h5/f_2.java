/* Stand-in for a merged Play services Parcelable.Creator (obfuscated name h5.f_2): compile-only, creates nothing. */
package h5;

import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 implements Parcelable.Creator {
    public f_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
