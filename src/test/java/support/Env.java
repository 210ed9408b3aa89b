/*
 * Test support: the replacement servers started once per JVM with the app pointed at the backend one, waiting for the
 * app's background work, following the activities the app starts, and the state a login and an opened playlist leave
 * (taken from the replacement servers, which answer every device as unpaid: tests begin behind the gate).
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.catalog.AppSession;

import com.garmenix.lib.api.model.response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telretro.app.App;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import servers.Servers;

public final class Env {
    private static Servers servers;
    private static int devices;
    private static android.app.Application device;

    /** The servers, started on the first call; the app's backend address points at the backend replacement. */
    public static synchronized Servers servers() {
        if (servers == null) {
            try {
                servers = Servers.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", servers.backend.url());
        }
        // Each test's device is a new one to the backend replacement, so tests don't see each other's data.
        if (device != RuntimeEnvironment.getApplication()) {
            device = RuntimeEnvironment.getApplication();
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-" + ++devices);
        }
        return servers;
    }

    /** This test's device id (ANDROID_ID), which the app sends as its serial. */
    public static String serial() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Runs the main looper until the condition holds, letting background threads work; fails after 30 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the app started, built and resumed, after checking its class. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The state a login leaves: the backend's token and login answer for this device (unpaid: the gate stays). */
    public static LoginResponse loggedIn() {
        servers();
        JsonObject info = new JsonObject();
        info.addProperty("serial", serial());
        LoginResponse login = new Gson().fromJson(call("POST", "api/end-users/authenticate", info.toString(), null), LoginResponse.class);
        App.instance.getSettings().preferences.edit().putString("KEY_TOKEN", login.getJwtToken()).commit();
        App.instance.loginResponse = login;
        return login;
    }

    /** The state opening a playlist leaves: the panel added on the backend as a server and saved as KEY_SERVER. */
    public static AppSession playlistOpened() {
        LoginResponse login = loggedIn();
        JsonObject server = new JsonObject();
        server.addProperty("name", "Demo");
        server.addProperty("domain", servers.panel.url());
        server.addProperty("username", "demo");
        server.addProperty("password", "demo");
        call("POST", "api/end-users/servers", server.toString(), login.getJwtToken());
        String id = new Gson().fromJson(call("GET", "api/end-users/servers/v2", null, login.getJwtToken()), JsonObject[].class)[0].get("id").getAsString();
        AppSession session = new AppSession(id, "Demo", servers.panel.url(), "demo", "demo", "UTC", "1924992000");
        App.instance.getSettings().preferences.edit().putString("KEY_SERVER", new Gson().toJson(session)).commit();
        App.instance.cachedSession = null;
        return App.instance.getSession();
    }

    /** A plain request to the backend replacement, as the app's client sends it; the body's text. */
    public static String call(String method, String path, String json, String token) {
        Request.Builder request = new Request.Builder().url(servers().backend.url() + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
