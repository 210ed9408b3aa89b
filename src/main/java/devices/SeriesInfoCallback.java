/* Device facts the backend is told about: the model, as maker and model name. */
package devices;

import android.os.Build;

public final class SeriesInfoCallback {
    private SeriesInfoCallback() {
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
