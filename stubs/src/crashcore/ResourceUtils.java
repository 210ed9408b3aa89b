/* Stand-in for Crashlytics' CommonUtils (resource lookup, SHA-1 hex): compile-only. */
package crashcore;

import android.content.Context;

import java.security.MessageDigest;

/**
 * resourceId looks names up under getPackageName(), while Crashlytics uses the package holding the
 * app icon.
 */
public final class ResourceUtils {
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
