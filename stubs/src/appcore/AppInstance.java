/* Stand-in for FirebaseApp as the Crashlytics branch reaches it (context, options): compile-only. */
package appcore;

import android.content.Context;

public class AppInstance {
    public Context context;
    public Options options = new Options();

    public void ensureActive() {
    }

    public static class Options {
        public String applicationId;
    }
}
