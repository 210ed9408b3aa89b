/* The sign-in screen (device flow): its code and QR from the backend, the socket that the code's sign-in restarts the app by, its buttons. */
package com.telretro.app.activity.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

    @Test
    public void signInFromTheAccountSettingsShowsTheDeviceCodeAndQrAndTheCodeConfirmedRestartsTheApp() throws Exception {
        Env.loggedIn();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The account section is attached after the looper runs, and only then can its "Sign in"
        // entry be found and tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(Env.tap(settings.findViewById(R.id.layoutSection), "Sign in"));
        // The login screen is built from the intent that settings started.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, Env.nextStarted()).setup();
        LoginActivity screen = controller.get();
        // loginPoller is set once the backend has returned the device code.
        Env.await("the device code", () -> screen.loginPoller != null);

        assertTrue(screen.codeText.getText().toString(), screen.codeText.getText().toString().matches("[A-Z]{8}"));
        assertEquals(Env.servers().backend.url() + "device", Env.qr(screen.qrImage));
        assertFalse(Env.loading(screen));
        // The code is confirmed only after the socket connects, so the sign-in event cannot arrive
        // before the screen listens.
        Env.await("the socket", () -> screen.loginPoller.connected());
        // Confirming the code on the backend leads the screen to start the splash and finish
        // itself.
        assertEquals("Signed in.", Env.call("GET", "device?code=" + screen.codeText.getText(), null, null));
        Intent[] started = new Intent[1];
        Env.await("the restart", () -> (started[0] = Env.nextStarted()) != null);
        assertEquals(SplashActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());
        controller.destroy();
        // After destroy, no "googleLogin" listener may remain on the socket.
        Env.await("the socket stopped", () -> !screen.loginPoller.hasListeners("googleLogin"));
    }

    @Test
    public void languageOpensTheLanguagesAndSkipClosesTheScreen() {
        Env.loggedIn();
        // commit() stores the locale before the screen is built, so the language button shows the
        // Arabic name.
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
        // Points the client at a local address the request cannot reach.
        App.instance.getApiClient().baseUrl = "http://127.0.0.1:9/";
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Env.await("the error", () -> ShadowToast.getLatestToast() != null);

        // The toast must not reveal the address. The spinner is hidden and no code is shown.
        assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(Env.loading(screen));
        assertEquals("", screen.codeText.getText().toString());
    }
}
