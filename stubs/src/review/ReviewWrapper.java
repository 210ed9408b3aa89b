/* Stand-in for Crashlytics' DevelopmentPlatformProvider: compile-only. */
package review;

import android.content.Context;

public class ReviewWrapper {
    public ReviewWrapper(Context context) {
    }
}
