/* The sign-in screen (device flow): its code and QR from the backend, the socket waiting for the login event, its buttons. */
package com.telretro.app.activity.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.SplashActivity;
import com.telretro.app.activity.LanguageSelectActivity;
import com.telretro.app.activity.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Taps the view under root that shows the label. */
    public static boolean tap(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the screen's loading spinner shows. */
    public static boolean loading(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof ProgressBar && last.getVisibility() == View.VISIBLE;
    }

    @Test
    public void signInFromTheAccountSettingsShowsTheDeviceCodeAndQrAndWaitsForTheLoginEvent() throws Exception {
        Env.loggedIn();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(tap(settings.findViewById(R.id.layoutSection), "Sign in"));
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, Env.nextStarted()).setup();
        LoginActivity screen = controller.get();
        Env.await("the device code", () -> screen.loginPoller != null);

        assertTrue(screen.codeText.getText().toString(), screen.codeText.getText().toString().matches("[A-Z]{8}"));
        assertEquals(Env.servers().backend.url() + "device", Env.qr(screen.qrImage));
        assertFalse(loading(screen));
        // The sign-in service is not rebuilt: its login event is delivered to the listener the screen registered.
        screen.loginPoller.listeners("googleLogin").get(0).call();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        controller.destroy();
        Env.await("the socket stopped", () -> !screen.loginPoller.hasListeners("googleLogin"));
    }

    @Test
    public void languageOpensTheLanguagesAndSkipClosesTheScreen() {
        Env.loggedIn();
        App.instance.getSettings().preferences.edit().putString("KEY_LOCALE", "ar").commit();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

        TextView language = screen.findViewById(R.id.btnLang);
        assertEquals("العربية", language.getText().toString());
        language.performClick();
        assertEquals(LanguageSelectActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
        screen.findViewById(R.id.btnSkipLogin).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBackendThatCannotBeReachedIsToldWithItsAddressHidden() {
        Env.loggedIn();
        App.instance.getApiClient().baseUrl = "http://127.0.0.1:9/";
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Env.await("the error", () -> ShadowToast.getLatestToast() != null);

        assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(loading(screen));
        assertEquals("", screen.codeText.getText().toString());
    }
}
