/*
 * Checks the first start: the splash starts the language list for a result, tapping the second of
 * its two rows saves "ar" and finishes the list with RESULT_OK, and once that result is handed
 * back the splash finishes and opens the subscription-expired screen.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.SplashActivity;
import com.telretro.app.activity.subscription.SubscriptionExpiredActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /** A first start asks for the language; the tapped one is saved and the splash goes on to authenticate. */
    @Test
    public void firstStartPicksTheLanguageThenTheSplashGoesOn() {
        Env.servers();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the list after setup, so the test waits until a started-for-result
        // activity is queued before taking it.
        Env.await("the language list", () -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent asked = Env.nextStarted();
        assertEquals(LanguageSelectActivity.class.getName(), asked.getComponent().getClassName());
        // Built from the intent the splash sent, so the list receives whatever extras the splash
        // put on it.
        LanguageSelectActivity languages = Robolectric.buildActivity(LanguageSelectActivity.class, asked).setup().get();
        ListView list = languages.findViewById(R.id.listLanguage);
        // populateItems lays out the rows under Robolectric so that performItemClick on row 1 has
        // a view to click.
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        shadowOf(list).performItemClick(1);
        assertEquals("ar", App.instance.getSettings().getLanguage());
        assertTrue(languages.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
        // Robolectric does not pass results between activities on its own; this feeds the list's
        // result code and intent into the splash.
        shadowOf(splash).receiveResult(asked, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());
        Env.await("the splash to close", splash::isFinishing);
        // With the language chosen, the splash goes on against these servers and ends on the
        // subscription-expired screen.
        assertEquals(SubscriptionExpiredActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
    }
}
