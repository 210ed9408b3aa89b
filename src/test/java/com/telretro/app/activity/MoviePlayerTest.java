/*
 * Robolectric tests that drive movie playback from a movie's details screen through the player and
 * back, checking resume, start over, the adult password and next/previous against the test
 * backend. Each test builds a session with VodSteps.catalogue(), opens a details screen through
 * MovieDetailsTest, and then uses playing() to reach the started PlayerVodActivity. Tests that
 * check saved history end the player with leave(), which quits and tears it down, and then poll
 * the backend through history() until the save appears.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.catalog.AppSession;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telretro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class MoviePlayerTest {
    /**
     * Reads the backend's movie history for the current server and parses it into JSON objects, so
     * the tests can look at its length and at fields of its first entry.
     */
    private static JsonObject[] history() {
        return new Gson().fromJson(Env.backend("GET", "history/servers/{id}/vod-streams", null), JsonObject[].class);
    }

    /**
     * Takes the PlayerVodActivity that was just started and waits until its media view reports an
     * audio track, so later position and title checks run only once playback has begun.
     */
    static ActivityController<PlayerVodActivity> playing() {
        ActivityController<PlayerVodActivity> player = VodSteps.next(PlayerVodActivity.class);
        Env.await("the movie to play", () -> player.get().mediaView.getCurrentAudioTrack() != null);
        return player;
    }

    /**
     * Clicks quit and then drives the lifecycle through pause, stop and destroy, so the player's
     * teardown runs and it can save history before the backend is read.
     */
    private static void leave(ActivityController<PlayerVodActivity> player) {
        player.get().findViewById(R.id.btnQuit).performClick();
        player.pause().stop().destroy();
    }

    @Test
    public void resumingPlaysFromTheSavedPositionAndLeavingSavesTheNewOne() {
        AppSession session = VodSteps.catalogue();
        // Seeds 3725 as the watched value of movie 201, so the details screen offers a resume.
        MovieDetailsTest.watched(201, 3725);
        SingleMovieActivity details = MovieDetailsTest.details(MovieDetailsTest.movie(session, 201, "The Long Road", "10"));
        MovieDetailsTest.resumeOffered(details);
        details.watchButton.performClick();
        Env.await("the resume dialog", () -> ShadowDialog.getLatestDialog() != null);
        TextView watchFrom = ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue);
        // 3725 reads as 3600 + 120 + 5, that is 1 h, 2 min, 5 s, so the button shows 01:02:05.
        assertEquals("Watch From 01:02:05", watchFrom.getText().toString());
        watchFrom.performClick();
        ActivityController<PlayerVodActivity> player = playing();
        assertEquals("The Long Road", ((TextView) player.get().findViewById(R.id.vodName)).getText().toString());
        assertEquals(3725, player.get().getCurrentItem().position);
        // Lets playback run for five seconds, so the position must pass the resumed 3725.
        VodSteps.seconds(5);
        long position = player.get().getCurrentItem().position;
        assertTrue(position > 3725);
        leave(player);
        // The save after leaving happens asynchronously, so the test polls until the stored
        // watched value equals the position read just before quitting.
        Env.await("the history saved", () -> history()[0].get("watchedMilliSeconds").getAsLong() == position);
        // The stored total is checked against the fixed value 6720 as well.
        assertEquals(6720, history()[0].get("totalMillSeconds").getAsLong());
    }

    @Test
    public void startOverAndAShortHistoryBothPlayFromTheStart() {
        AppSession session = VodSteps.catalogue();
        MovieDetailsTest.watched(201, 3725);
        SingleMovieActivity details = MovieDetailsTest.details(MovieDetailsTest.movie(session, 201, "The Long Road", "10"));
        MovieDetailsTest.resumeOffered(details);
        details.watchButton.performClick();
        Env.await("the resume dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStartOver).performClick();
        // Start over must begin at 0 even though 3725 was saved.
        assertEquals(0, playing().get().getCurrentItem().position);
        // A watched value of only 60 is seeded for movie 202, which is the short-history case.
        MovieDetailsTest.watched(202, 60);
        // Clears the dialog left over from the first movie, so the null check below proves that
        // movie 202 opened no dialog of its own.
        ShadowDialog.reset();
        SingleMovieActivity other = MovieDetailsTest.details(MovieDetailsTest.movie(session, 202, "Night Harbour", "10"));
        // Waits until the details screen has loaded the 60 history; clicking earlier would not
        // show whether a short history skips the resume prompt.
        Env.await("the history", () -> other.vodHistory != null && other.vodHistory.getWatchedMilliSeconds() == 60);
        other.watchButton.performClick();
        ActivityController<PlayerVodActivity> player = playing();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("202", player.get().getCurrentItem().id);
        assertEquals(0, player.get().getCurrentItem().position);
    }

    @Test
    public void anAdultMoviePlaysOnlyAfterThePasswordAndLeavesNoHistory() {
        AppSession session = VodSteps.catalogue();
        SingleMovieActivity details = MovieDetailsTest.details(MovieDetailsTest.movie(session, 290, "After Dark", "19"));
        details.watchButton.performClick();
        Env.await("the password prompt", () -> ShadowDialog.getLatestDialog() != null);
        // While the password prompt is open, no activity may have been started yet.
        assertNull(Env.nextStarted());
        // Enters the parent password that opens the adult movie in category "19".
        Env.unlock("0000");
        ActivityController<PlayerVodActivity> player = playing();
        VodSteps.seconds(70);
        leave(player);
        // Plays a second, non-adult movie for just as long, so that one history save is certain to
        // happen.
        MovieDetailsTest.details(MovieDetailsTest.movie(session, 203, "Laugh Lines", "11")).watchButton.performClick();
        player = playing();
        VodSteps.seconds(70);
        leave(player);
        // Waits for any history to appear, then requires exactly one entry and that it belongs to
        // 203, so the adult movie left nothing behind.
        Env.await("the other movie's history", () -> history().length > 0);
        assertEquals(1, history().length);
        assertEquals(203, history()[0].get("streamId").getAsInt());
    }

    @Test
    public void nextAndPreviousPlayTheOtherMoviesOfTheCategory() {
        AppSession session = VodSteps.catalogue();
        MovieDetailsTest.details(MovieDetailsTest.movie(session, 201, "The Long Road", "10")).watchButton.performClick();
        PlayerVodActivity player = playing().get();
        // The next button is shown only once the category's movies are known, so the test waits
        // for it before clicking.
        Env.await("the category's movies", () -> player.playNextButton.isShown());
        player.playNextButton.performClick();
        // In category 10 the movie after The Long Road is Night Harbour, and previous leads back
        // again.
        assertEquals("Night Harbour", player.getCurrentItem().title);
        player.playPrevButton.performClick();
        assertEquals("The Long Road", player.getCurrentItem().title);
    }
}
