package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.settings.AccountHolder;
import app.settings.ClearHistoryHolder;
import app.settings.GeneralHolder;
import app.settings.LanguageSelectHolder;
import app.settings.ParentLockHolder;
import app.settings.SortHolder;
import app.settings.SubscriptionHolder;

import com.garmenix.lib.api.model.response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.subscription.SubscriptionProductsActivity;
import com.telretro.app.dialog.QrDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void gridOpensEachSectionUnderTheAccountHeader() {
        Env.playlistOpened();
        JsonObject login = new Gson().toJsonTree(App.instance.loginResponse).getAsJsonObject();
        login.addProperty("telegramUrl", "https://t.me/example");
        login.addProperty("mail", "me@example.com");
        App.instance.loginResponse = new Gson().fromJson(login, LoginResponse.class);
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", text(screen, R.id.txtTitle));
        assertEquals("me@example.com", text(screen, R.id.txtEmail));
        assertEquals("0 Days left", text(screen, R.id.txtRemainingDays));
        assertEquals("Demo", text(screen, R.id.txtPlaylistName));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AccountHolder.class, screen.getFragmentManager().findFragmentById(R.id.layoutSection).getClass());
        Class<?>[] sections = {AccountHolder.class, ParentLockHolder.class, SubscriptionHolder.class, GeneralHolder.class,
                LanguageSelectHolder.class, SortHolder.class, ClearHistoryHolder.class};
        GridView grid = screen.findViewById(R.id.gridSections);
        for (int i = sections.length - 1; i >= 0; i--) {
            grid.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sections[i], screen.getFragmentManager().findFragmentById(R.id.layoutSection).getClass());
            assertEquals(1, ((ViewGroup) screen.findViewById(R.id.layoutSection)).getChildCount());
        }
        grid.performItemClick(null, 7, 7);
        Intent qr = Env.nextStarted();
        assertEquals(QrDialog.class.getName(), qr.getComponent().getClassName());
        assertEquals("https://t.me/example", qr.getStringExtra("DATA"));
        int[] buttons = {R.id.btnSubscribe, R.id.btnLanguage, R.id.btnSettings, R.id.btnSearch};
        Class<?>[] screens = {SubscriptionProductsActivity.class, LanguageSelectActivity.class, SettingsActivity.class, SearchActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), Env.nextStarted().getComponent().getClassName());
        }
        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    private static String text(SettingsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
