/* Stand-in for Crashlytics' IdManager: compile-only. */
package crashcore;

import android.content.Context;

/**
 * Ignores packageName, installations and arbiter, which Crashlytics' IdManager uses for its ids.
 */
public class IdProvider {
    public static final String INVALID_CHARS = "[^\\p{Alnum}]";
    private final Context context;

    public IdProvider(Context context, String packageName, installations.InstallationsApi installations, collection.CollectionArbiter arbiter) {
        this.context = context;
    }

    public String installerPackageName() {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
