/*
 * Stand-in for AndroidX AppCompatActivity (obfuscated name h.h_2), on android.app.Activity.
 * u(callback, contract) is registerForActivityResult with its arguments swapped: it registers the
 * callback and returns the launcher e.g_2, whose request code is the callback's index here; the
 * result comes back through onActivityResult to that callback. w() is the fragment manager.
 * onCreate also attaches the process lifecycle owner (androidx.lifecycle.d0_2) to the application.
 * As a LifecycleOwner (androidx.lifecycle.u_2), n() is its lifecycle, created with it and destroyed,
 * as AndroidX does from API 29, just before onDestroy runs (work an onDestroy starts outlives it).
 */
package h;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import activityresult.ActivityResult;
import activityresult.ActivityResultListener;
import contracts.ResultContract;

import java.util.ArrayList;

public class h_2 extends Activity implements androidx.lifecycle.u_2 {
    private final androidx.lifecycle.w_2 lifecycle = new androidx.lifecycle.w_2(this);
    private final ArrayList<ActivityResultListener> resultCallbacks = new ArrayList<>();
    private h1.e0_2 fragmentManager;

    public final e.g_2 u(ActivityResultListener callback, ResultContract contract) {
        resultCallbacks.add(callback);
        return new e.g_2(this, resultCallbacks.size() - 1);
    }

    public final h1.e0_2 w() {
        if (fragmentManager == null) {
            fragmentManager = new h1.e0_2();
        }
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.lifecycle.d0_2.B.attach(getApplication());
        lifecycle.d(androidx.lifecycle.o_2.ON_CREATE);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreDestroyed(Activity activity) { lifecycle.d(androidx.lifecycle.o_2.ON_DESTROY); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    @Override
    public androidx.lifecycle.w_2 n() {
        return lifecycle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).handleActivityResult(new ActivityResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
