/* Stand-in for Media3 util Log: compile-only. */
package helpers;

import android.util.Log;

public final class LogUtil {
    public static void warn(String message) {
        Log.w("MediaController", message);
    }
}
