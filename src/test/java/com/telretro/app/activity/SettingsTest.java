/*
 * Checks the settings screen once a playlist is open. It opens on the Account section, and each
 * grid cell puts its own section fragment into layoutSection. Cell 7, past the seven sections,
 * opens the feedback QR dialog, whose image encodes the backend URL plus "support".
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import app.settings.AccountHolder;
import app.settings.ClearHistoryHolder;
import app.settings.GeneralHolder;
import app.settings.LanguageSelectHolder;
import app.settings.ParentLockHolder;
import app.settings.SortHolder;
import app.settings.SubscriptionHolder;

import com.telretro.app.R;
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
    public void gridOpensEachSectionAndTheFeedbackQr() throws Exception {
        Env.playlistOpened();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", Env.text(screen, R.id.txtTitle));
        // The first section is attached only once the looper runs, so the fragment is looked up
        // after idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AccountHolder.class, screen.getFragmentManager().findFragmentById(R.id.layoutSection).getClass());
        Class<?>[] sections = {AccountHolder.class, ParentLockHolder.class, SubscriptionHolder.class, GeneralHolder.class,
                LanguageSelectHolder.class, SortHolder.class, ClearHistoryHolder.class};
        GridView grid = screen.findViewById(R.id.gridSections);
        // Clicking from the last section down means every click changes the section. The final
        // click on 0 follows ClearHistory, so it is also a change.
        for (int i = sections.length - 1; i >= 0; i--) {
            grid.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sections[i], screen.getFragmentManager().findFragmentById(R.id.layoutSection).getClass());
            // A single child shows that each section replaces the previous one rather than
            // stacking on it.
            assertEquals(1, ((ViewGroup) screen.findViewById(R.id.layoutSection)).getChildCount());
        }
        // Position 7 comes after the seven sections.
        grid.performItemClick(null, 7, 7);
        QrDialog feedback = Env.follow(QrDialog.class);
        assertEquals(Env.servers().backend.url() + "support", Env.qr(feedback.findViewById(R.id.imgQr)));
    }
}
