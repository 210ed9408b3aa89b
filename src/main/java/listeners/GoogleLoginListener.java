/*
 * The sign-in socket's "googleLogin" event (kind 1): the device was signed in on another screen,
 * so the app starts again from the splash, whose authentication decides what the device may open.
 */
package listeners;

import android.content.Intent;

import com.telretro.app.SplashActivity;
import com.telretro.app.activity.subscription.LoginActivity;

import io.socket.emitter.Emitter;

public final class GoogleLoginListener implements Emitter.Listener {
    public final LoginActivity activity;
    public final int kind;

    public GoogleLoginListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        activity.runOnUiThread(() -> {
            activity.startActivity(new Intent(activity, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            activity.finish();
        });
    }
}
