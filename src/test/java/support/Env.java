/*
 * Test support: the replacement servers started once per JVM with the app pointed at the backend one, waiting for the
 * app's background work, following the activities the app starts, and the state a login, an opened playlist and its
 * home screen leave (taken from the replacement servers, which answer every device as unpaid: tests begin behind the
 * gate), and the steps the tests share on the screens: reading texts, QR codes and the spinner, tapping a label,
 * typing the parent password.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.catalog.AppSession;
import app.ui.list.StreamListModel;

import com.garmenix.lib.api.model.SortedCategory;
import com.garmenix.lib.api.model.response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.logicyel.xtream.api.model.IBaseStream;
import com.telretro.app.App;
import com.telretro.app.activity.PlaylistHomeActivity;
import com.telretro.app.activity.subscription.OffersActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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

    /** How many broadcasts of this action the app has sent. */
    public static long broadcasts(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).count();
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

    /** Adds a server (user demo) for this device on the backend, as the add screen or the web panel would. */
    public static void addServer(String token, String name, String domain, String password) {
        JsonObject server = new JsonObject();
        server.addProperty("name", name);
        server.addProperty("domain", domain);
        server.addProperty("username", "demo");
        server.addProperty("password", password);
        call("POST", "api/end-users/servers", server.toString(), token);
    }

    /** The state opening a playlist leaves: the panel added on the backend as a server and saved as KEY_SERVER. */
    public static AppSession playlistOpened() {
        LoginResponse login = loggedIn();
        addServer(login.getJwtToken(), "Demo", servers.panel.url(), "demo");
        String id = new Gson().fromJson(call("GET", "api/end-users/servers/v2", null, login.getJwtToken()), JsonObject[].class)[0].get("id").getAsString();
        AppSession session = new AppSession(id, "Demo", servers.panel.url(), "demo", "demo", "UTC", "1924992000");
        App.instance.getSettings().preferences.edit().putString("KEY_SERVER", new Gson().toJson(session)).commit();
        App.instance.cachedSession = null;
        return App.instance.getSession();
    }

    /**
     * The state the playlist home leaves: the playlist opened (unless the test has opened it), its catalogue downloaded
     * into appdb, and the offer screen that it opens (the backend replacement has an offer) started; what the home
     * started is set aside.
     */
    public static AppSession catalogue() {
        AppSession session = App.instance.getSession() != null ? App.instance.getSession() : playlistOpened();
        Robolectric.buildActivity(PlaylistHomeActivity.class).setup();
        await("the catalogue", () -> !App.instance.getStreamRepository().isLoading());
        boolean[] offer = {false};
        await("the offer screen", () -> {
            for (Intent started = nextStarted(); started != null; started = nextStarted()) {
                offer[0] |= started.getComponent().getClassName().equals(OffersActivity.class.getName());
            }
            return offer[0];
        });
        return session;
    }

    /** A request to the backend replacement as this device, with the token its login left; {id} is the opened playlist's server id. */
    public static String backend(String method, String path, String json) {
        return call(method, "api/end-users/" + path.replace("{id}", App.instance.getSession().id), json,
                App.instance.getSettings().preferences.getString("KEY_TOKEN", null));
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

    /** The names of a list's rows (categories or streams) in their order; none while it has no adapter. */
    public static List<String> names(StreamListModel list) {
        List<String> names = new ArrayList<>();
        for (Object item : list == null ? List.of() : list.items) {
            names.add(item instanceof SortedCategory ? ((SortedCategory) item).getName() : ((IBaseStream) item).getName());
        }
        return names;
    }

    /** The text of the screen's text view with this id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view under root that shows the label; whether there was one. */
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

    /** Whether the base's loading spinner shows over the screen's content. */
    public static boolean loading(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ProgressBar && content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Types the password into the parental lock's prompt and confirms it. */
    public static void unlock(String password) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(password);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the QR code the view shows, read back with ZXing as a pure barcode. */
    public static String qr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }
}
