/* The header every AccountInfoActivity screen shares: its labels, its buttons and the stream-type menu. */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.garmenix.lib.api.model.response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.GeneralVodActivity;
import com.telretro.app.activity.LanguageSelectActivity;
import com.telretro.app.activity.PlaylistAddActivity;
import com.telretro.app.activity.SearchActivity;
import com.telretro.app.activity.SettingsActivity;
import com.telretro.app.activity.subscription.SubscriptionProductsActivity;
import com.telretro.app.dialog.QrDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoHeaderTest {
    /**
     * Clicks the view with this id and checks that the next started intent names the expected
     * class; the intent is returned so a caller can build that screen from it, as the help
     * button's check does.
     */
    static Intent tap(AccountInfoActivity screen, int id, Class<?> opens) {
        screen.findViewById(id).performClick();
        Intent intent = Env.nextStarted();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theHeaderShowsTheAccountAndPlaylistAndItsButtonsOpenTheirScreens() throws Exception {
        Env.playlistOpened();
        // Round-tripping the login through a Gson tree adds a "mail" property without touching the
        // response's other fields; the rebuilt response replaces App.instance.loginResponse before
        // the screen is built, so the header reads it.
        Gson gson = new Gson();
        JsonObject login = gson.toJsonTree(App.instance.loginResponse).getAsJsonObject();
        login.addProperty("mail", "viewer@example.org");
        LoginResponse response = gson.fromJson(login, LoginResponse.class);
        App.instance.loginResponse = response;
        // PlaylistAddActivity is assigned to AccountInfoActivity, so the shared header is tested
        // through it.
        AccountInfoActivity screen = Robolectric.buildActivity(PlaylistAddActivity.class).setup().get();

        assertEquals(response.getDeviceId(), Env.text(screen, R.id.txtDeviceId));
        assertEquals(response.getDevicePin(), Env.text(screen, R.id.txtDevicePin));
        assertEquals("viewer@example.org", Env.text(screen, R.id.txtEmail));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutTrialRemaining).getVisibility());
        // The label is the response's remaining-day count followed by " Days left".
        assertEquals(response.getRemainingDays() + " Days left", Env.text(screen, R.id.txtRemainingDays));
        assertEquals("Demo", Env.text(screen, R.id.txtPlaylistName));
        // The expected date is computed in the JVM's default zone, as the screen's label is, so
        // the assertion holds in any time zone.
        assertEquals(LocalDate.ofInstant(Instant.ofEpochSecond(1924992000L), ZoneId.systemDefault()).toString(),
                Env.text(screen, R.id.txtPlaylistExpiration));

        tap(screen, R.id.btnSubscribe, SubscriptionProductsActivity.class);
        tap(screen, R.id.btnLanguage, LanguageSelectActivity.class);
        tap(screen, R.id.btnSettings, SettingsActivity.class);
        tap(screen, R.id.btnSearch, SearchActivity.class);
        // The help button's intent builds a QrDialog whose QR must encode the backend URL followed
        // by "support".
        QrDialog help = Robolectric.buildActivity(QrDialog.class, tap(screen, R.id.btnHelp, QrDialog.class)).setup().get();
        assertEquals(Env.servers().backend.url() + "support", Env.qr(help.findViewById(R.id.imgQr)));
        // Back starts nothing and finishes the screen.
        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theStreamTypeMenuOpensTheChosenType() {
        Env.playlistOpened();
        AccountInfoActivity screen = Robolectric.buildActivity(PlaylistAddActivity.class).setup().get();
        // The popup is opened directly on the title, then the newest popup's click listener is
        // fired with the series item, as a user's choice would.
        screen.showStreamTypePopup(screen.findViewById(R.id.txtTitle));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.mnu_series));
        Intent intent = Env.nextStarted();
        assertEquals(GeneralVodActivity.class.getName(), intent.getComponent().getClassName());
        // The series choice opens GeneralVodActivity with CATEGORY_TYPE set to
        // ACTION_SIMPLE_SERIES_LOADED.
        assertEquals("ACTION_SIMPLE_SERIES_LOADED", intent.getStringExtra("CATEGORY_TYPE"));
    }
}
