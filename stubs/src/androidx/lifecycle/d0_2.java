/*
 * Stand-in for AndroidX ProcessLifecycleOwner (obfuscated name androidx.lifecycle.d0_2): B is the
 * instance, y its registry, t and u the counts of started and resumed activities, v and w whether
 * pause and stop were sent. The first h.h_2 activity attaches it to the application, whose activity
 * callbacks it counts: the first activity to start sends ON_START and the first to resume ON_RESUME;
 * when the last one pauses, TaskRunnable kind 7 runs 700 ms later and sends ON_PAUSE, then ON_STOP
 * once none is started either. The app comes to the foreground on ON_START and goes to the
 * background on ON_STOP.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.listeners.TaskRunnable;

public final class d0_2 implements u_2, Application.ActivityLifecycleCallbacks {
    public static final d0_2 B = new d0_2();

    public int t;
    public int u;
    public boolean v = true;
    public boolean w = true;
    public final w_2 y = new w_2(this);
    private final Runnable delayedPause = new TaskRunnable(7, this);
    private Handler handler;
    private Application application;

    /** Attaches to the application once; a new application (a new run in the same process) starts over. */
    public void attach(Application app) {
        if (app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            handler.removeCallbacks(delayedPause);
        }
        application = app;
        handler = new Handler(Looper.getMainLooper());
        t = 0;
        u = 0;
        v = true;
        w = true;
        y.d(o_2.ON_CREATE);
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public w_2 n() {
        return y;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        t++;
        if (t == 1 && w) {
            y.d(o_2.ON_START);
            w = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        u++;
        if (u == 1) {
            if (v) {
                y.d(o_2.ON_RESUME);
                v = false;
            } else {
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        u--;
        if (u == 0) {
            handler.postDelayed(delayedPause, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        t--;
        if (t == 0 && v) {
            y.d(o_2.ON_STOP);
            w = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
