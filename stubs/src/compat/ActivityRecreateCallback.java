/* Stand-in for AndroidX ActivityRecreator.LifecycleCheckCallbacks (compat.ActivityRecreateCallback). Plain. */
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every method ignores its arguments, while AndroidX's callbacks track the recreating activity's
 * start, stop and destruction.
 */
public final class ActivityRecreateCallback implements Application.ActivityLifecycleCallbacks {
    public ActivityRecreateCallback(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
