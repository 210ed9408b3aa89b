/* Stand-in for AndroidX ContextCompat (app.compat.ContextServices): getSystemService(context, class). */
package app.compat;

import android.content.Context;

public final class ContextServices {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
