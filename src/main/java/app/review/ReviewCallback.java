/*
 * Completion of a Play services task, by mode. 14: the splash's Remote Config fetch (and
 * activation) finished, whatever its outcome, so startup goes on with setupRemoteConfig.
 * 3: the in-app review request of the movies screen finished; the app has nothing more to do.
 */
package app.review;

import com.telretro.app.SplashActivity;

import d6.OnCompleteListener;
import d6.s_2;

import h9.d_2;

public final class ReviewCallback implements OnCompleteListener {
    public final Object target;
    public final int mode;
    public final Object extra;

    public ReviewCallback(Object target, int mode, Object extra) {
        this.target = target;
        this.mode = mode;
        this.extra = extra;
    }

    @Override
    public void onComplete(s_2 task) {
        if (mode == 14) {
            ((SplashActivity) target).setupRemoteConfig((d_2) extra);
        }
    }
}
