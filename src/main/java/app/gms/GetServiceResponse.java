/*
 * Parcelable reply carrying extras, service endpoints, a status code and connection info, written
 * as four numbered fields inside one framed object.
 */
package app.gms;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class GetServiceResponse extends n5.a_2 {
    public static final Parcelable.Creator<GetServiceResponse> CREATOR = new h5.f_2(13);
    public Bundle extras;
    public j5.d_2[] serviceEndpoints;
    public int statusCode;
    public g_2 connectionInfo;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value K returns is passed to M at the end, which closes the frame around every field
        // written in between.
        int start = r4.a_2.K(parcel, 20293);
        r4.a_2.F(parcel, 1, this.extras);
        r4.a_2.J(parcel, 2, this.serviceEndpoints, flags);
        int statusCode = this.statusCode;
        // The int is written with an explicit header for field 3 and size 4, followed by the raw
        // value.
        r4.a_2.N(parcel, 3, 4);
        parcel.writeInt(statusCode);
        r4.a_2.H(parcel, 4, this.connectionInfo, flags);
        r4.a_2.M(parcel, start);
    }
}
