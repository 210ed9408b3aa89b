/*
 * Runs SplashActivity's startup against the test servers or a local HTTP server that answers every
 * request with one status, then waits for the splash to finish and checks the screen it started,
 * the toast it showed and what it left in settings. A saved language lets the splash go straight
 * to authentication. The tests cover statuses 401, 451 and other errors, an optional update that
 * is answered with Remind later, and navigateNext called on its own. answer() points the API
 * client's base URL at the local server, and stop() closes that server after each test.
 */
package com.telretro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telretro.app.activity.AppUpdateActivity;
import com.telretro.app.activity.PlaylistsActivity;
import com.telretro.app.activity.subscription.SubscriptionExpiredActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The local server of the current test, or null; otherErrorsShowTheirMessage stops it itself
     * and sets this to null so that stop() does not stop it a second time.
     */
    private HttpServer answering;

    @After
    public void stop() {
        if (answering != null) {
            answering.stop(0);
        }
    }

    @Test
    public void savedLanguageAuthenticatesAndStopsAtTheGate() {
        Env.servers();
        // With KEY_LOCALE already saved the splash skips the language list, so this run goes on to
        // authentication and the subscription gate.
        App.instance.getSettings().preferences.edit().putString("KEY_LOCALE", "en").commit();
        SplashActivity splash = run(splash());
        assertEquals("Version: 2.1000171-r", ((TextView) splash.findViewById(R.id.txtVersion)).getText().toString());
        assertEquals(SubscriptionExpiredActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
        // Authentication stores a token, and because the login response is expired the gate starts
        // SubscriptionExpiredActivity.
        assertFalse(App.instance.getSettings().getString("KEY_TOKEN").isEmpty());
        assertTrue(App.instance.loginResponse.getExpired());
    }

    @Test
    public void unauthorizedForgetsTheStoredAccount() throws IOException {
        Env.playlistOpened();
        // playlistOpened fills the settings first, so the 401 path can be seen wiping them: no
        // preferences are left, the session is null and no screen starts.
        answer(401, "{\"message\":\"Device blocked\"}");
        run(splash());
        assertEquals("(401) Device blocked", ShadowToast.getTextOfLatestToast());
        assertTrue(App.instance.getSettings().preferences.getAll().isEmpty());
        assertNull(App.instance.getSession());
        assertNull(Env.nextStarted());
    }

    @Test
    public void unavailableForLegalReasonsOpensTheStorePage() throws IOException {
        answer(451, "{\"text\":\"Update from the store\"}");
        run(splash());
        assertEquals("(451) Update from the store", ShadowToast.getTextOfLatestToast());
        // On 451 the app's own store page is opened through a market: URI after the toast.
        assertEquals("market://details?id=com.telretro.app", Env.nextStarted().getDataString());
    }

    @Test
    public void otherErrorsShowTheirMessage() throws IOException {
        answer(500, "{\"message\":\"Server down\"}");
        run(splash());
        assertEquals("(500) Server down", ShadowToast.getTextOfLatestToast());
        // A second splash against the stopped port gets no response at all, which shows as a toast
        // starting "(0) "; the saved language survives this error.
        answering.stop(0);
        answering = null;
        run(splash());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("(0) "));
        assertFalse(App.instance.getSettings().getString("KEY_LOCALE").isEmpty());
    }

    /** Remind later on an optional update counts as checked: the device is authenticated again and meets the gate. */
    @Test
    public void optionalUpdateThenRemindLaterGoesOnToTheGate() throws IOException {
        // The response both offers an optional update and marks the account expired, so once the
        // update is put off the gate still leads to SubscriptionExpiredActivity.
        answer(200, "{\"jwtToken\":\"t\",\"optionalUpdateExists\":true,\"updateUrl\":\"http://127.0.0.1:9/app.apk\",\"packageId\":\"\",\"expired\":true}");
        SplashActivity splash = splash();
        Env.await("the update screen", () -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent update = Env.nextStarted();
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/app.apk", update.getStringExtra("URL"));
        assertFalse(splash.isFinishing());
        // Allowing installs before the update screen is built keeps it from starting the settings
        // request first, which AppUpdateTest shows for the other case.
        shadowOf(App.instance.getPackageManager()).setCanRequestPackageInstalls(true);
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class, update).setup().get();
        screen.findViewById(R.id.btnRemindLater).performClick();
        assertTrue(screen.isFinishing());
        // The cancelled result goes to the splash with the intent it started; SplashCallback's
        // mode 0 then marks the update as checked and sends the device info again, so the splash
        // authenticates and finishes.
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, null);
        run(splash);
        assertTrue(App.instance.isUpdateChecked());
        assertEquals(SubscriptionExpiredActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
    }

    /** Past the gate (the state a login leaves), no white-label message leads to the playlists. */
    @Test
    public void navigateNextWithoutWhiteLabelOpensThePlaylists() {
        Env.loggedIn();
        // The activity is built without setup, so no lifecycle runs and nothing is authenticated;
        // navigateNext is reached directly in the logged-in state.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.navigateNext();
        assertEquals(PlaylistsActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
        // Leaving the splash this way clears KEY_FIRST_RUN to false and finishes the splash.
        assertFalse(App.instance.getSettings().preferences.getBoolean("KEY_FIRST_RUN", true));
        assertTrue(splash.isFinishing());
    }

    /** A saved language and a port that answers every request with this status and body. */
    private void answer(int status, String body) throws IOException {
        Env.servers();
        App.instance.getSettings().preferences.edit().putString("KEY_LOCALE", "en").commit();
        // Port 0 lets the system pick a free port; the base URL below uses the port actually
        // bound.
        answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answering.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // No kept-alive connection outlives the port, so a stopped port refuses at once.
            exchange.getResponseHeaders().add("Connection", "close");
            // The body's byte length is sent as a fixed content length before the body is written.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        answering.start();
        App.instance.getApiClient().baseUrl = "http://127.0.0.1:" + answering.getAddress().getPort() + "/";
    }

    /**
     * A new splash past its remote config (setupRemoteConfig sets its update manager and posts the one-second pause) and
     * that pause; App.baseUrl can't tell, as an earlier splash of the same test has already set it.
     */
    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // appUpdateManager being set marks the end of the remote-config step; the one-second idle
        // then runs the posted pause, after which authentication begins.
        Env.await("remote config", () -> splash.appUpdateManager != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    /** Waits for the splash's authentication to end with the splash closed. */
    private static SplashActivity run(SplashActivity splash) {
        // Only waits; the same splash is returned so a call can be chained or its result assigned.
        Env.await("the splash to close", splash::isFinishing);
        return splash;
    }
}
