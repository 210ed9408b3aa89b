/*
 * Splash results, by mode. 0: back from the update screen; the update counts as checked and the
 * device is authenticated again (the subscription gate runs again). 1: back from the language
 * list; startup goes on. 2: the Play update check failed (no Play service); startup goes on
 * without it, so only the failure is logged.
 */
package za;

import android.util.Log;

import activityresult.ActivityResultListener;

import com.telretro.app.App;
import com.telretro.app.SplashActivity;

import d6.OnFailureListener;

import l6.DelayedTask;

public final class SplashCallback implements ActivityResultListener, OnFailureListener {
    public final SplashActivity splash;
    public final int mode;

    public SplashCallback(SplashActivity splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public void handleActivityResult(Object result) {
        if (mode == 0) {
            App.instance.updateChecked = true;
            splash.sendDeviceInfo();
        } else {
            new DelayedTask(18, splash).run();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        Log.w("SplashActivity", "update check failed", exception);
    }
}
