/* Buttons of the sign-in screen, by kind: 0 opens the language list, 1 skips signing in (the screen closes). */
package screens;

import android.content.Intent;
import android.view.View;

import com.telretro.app.activity.LanguageSelectActivity;
import com.telretro.app.activity.subscription.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, LanguageSelectActivity.class));
        } else {
            activity.finish();
        }
    }
}
