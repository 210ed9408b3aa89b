/* Remote Config realtime listener of the splash: an update is activated at once, an error is logged. */
package za;

import android.util.Log;

import com.telretro.app.SplashActivity;

import h9.ConfigUpdateListener;
import h9.d_2;
import h9.g_2;

import java.util.Set;

public final class SplashConfigListener implements ConfigUpdateListener {
    public final SplashActivity splash;
    public final d_2 remoteConfig;

    public SplashConfigListener(SplashActivity splash, d_2 remoteConfig) {
        this.splash = splash;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onUpdate(Set<String> updatedKeys) {
        remoteConfig.activate();
    }

    @Override
    public void onError(g_2 error) {
        Log.w("SplashActivity", "config update failed: " + error);
    }
}
