/* Stand-in for AndroidX ActivityRecreator.LifecycleCheckCallbacks (compat.ActivityRecreateCallback). Plain. */
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityRecreateCallback implements Application.ActivityLifecycleCallbacks {
    public ActivityRecreateCallback(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
