/*
 * Deferred startup steps, by mode. 18: the splash goes on after its pause: the Play update check
 * (which only reports failures) and the device authentication, whose answer decides where the app
 * goes (the subscription gate).
 */
package l6;

import com.telretro.app.SplashActivity;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode == 18) {
            SplashActivity splash = (SplashActivity) target;
            SplashActivity.requestAppUpdate(splash);
            splash.sendDeviceInfo();
        }
    }
}
