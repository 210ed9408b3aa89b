/*
 * Stand-in for several Play services / AndroidX static helpers merged under one obfuscated name
 * (r4.a_2): Tasks.forResult (n), forException (m) and call (d); WindowCompat's
 * setDecorFitsSystemWindows (B); SafeParcelWriter's header and field writers (K, M, N, F, H, J).
 */
package r4;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Window;

import d6.i;
import d6.s_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class a_2 {
    public static s_2 n(Object result) {
        i source = new i();
        source.setResult(result);
        return source.a;
    }

    public static s_2 m(Exception exception) {
        i source = new i();
        source.setException(exception);
        return source.a;
    }

    public static s_2 d(Executor executor, Callable callable) {
        i source = new i();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.a;
    }

    public static void B(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }

    // Field header: id in the low 16 bits, size in the high ones.
    public static void N(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    // Opens a variable-length field; returns where its content starts.
    public static int K(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Closes the field opened by K, writing its length.
    public static void M(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void F(Parcel parcel, int id, Bundle bundle) {
        if (bundle != null) {
            int start = K(parcel, id);
            parcel.writeBundle(bundle);
            M(parcel, start);
        }
    }

    public static void H(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = K(parcel, id);
            value.writeToParcel(parcel, flags);
            M(parcel, start);
        }
    }

    public static void J(Parcel parcel, int id, Parcelable[] values, int flags) {
        if (values != null) {
            int start = K(parcel, id);
            parcel.writeTypedArray(values, flags);
            M(parcel, start);
        }
    }
}
