/*
 * Checks the movie details screen against a catalogue set up by VodSteps, with watch history and
 * favourites held on the backend: the details and related movies, the resume button and progress
 * bar, the trailer and the favourite heart. The helpers build the VOD extra, seed history and open
 * the screen. details() waits until both the movie info and the related grid are in place, since
 * they arrive after setup.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.catalog.AppSession;

import com.logicyel.xtream.api.model.SimpleVodStream;
import com.telretro.app.App;
import com.telretro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest {
    static SimpleVodStream movie(AppSession session, int id, String name, String category) {
        SimpleVodStream movie = new SimpleVodStream();
        movie.setStreamId(id);
        movie.setName(name);
        movie.setCategoryId(category);
        movie.setContainerExtension("mp4");
        // The URL is built against the session that VodSteps.catalogue() returns, so movies are
        // made after that call.
        movie.buildUrl(session);
        return movie;
    }

    static void watched(int id, long seconds) {
        // The seconds value goes into watchedMilliSeconds as given and the total is 6720, so a
        // call with 3725 shows as progress 3725 of 6720.
        Env.backend("PUT", "history/servers/{id}/vod-streams", "{\"streamId\":" + id + ",\"categoryId\":\"10\",\"watchedMilliSeconds\":"
                + seconds + ",\"totalMillSeconds\":6720}");
    }

    static SingleMovieActivity details(SimpleVodStream movie) {
        SingleMovieActivity screen = Robolectric.buildActivity(SingleMovieActivity.class, new Intent().putExtra("VOD", movie)).setup().get();
        // Waiting for both the info and the related grid lets tests read texts and counts without
        // racing either load.
        Env.await("the details", () -> screen.vodInfo != null && screen.relatedGrid.getAdapter() != null);
        return screen;
    }

    private static int heart(SingleMovieActivity screen) {
        // Index 0 is the left compound drawable; its resource id tells which heart is shown.
        return shadowOf(screen.favoriteButton.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    static void resumeOffered(SingleMovieActivity screen) {
        Env.await("resume", () -> screen.watchButton.getText().toString().equals(App.instance.getString(R.string.resume)));
    }

    @Test
    public void aMovieShowsItsDetailsRelatedMoviesAndResume() {
        AppSession session = VodSteps.catalogue();
        watched(201, 3725);
        SingleMovieActivity screen = details(movie(session, 201, "The Long Road", "10"));
        // 3725 watched is well past the 59 the next test uses, so the button reads Resume.
        resumeOffered(screen);
        assertEquals("The Long Road", screen.nameText.getText().toString());
        assertEquals("A courier crosses a continent with a package that everyone wants.", screen.plotText.getText().toString());
        assertEquals("7.4", screen.imdbText.getText().toString());
        assertEquals("01:52:00", screen.durationText.getText().toString());
        assertEquals(2, screen.relatedGrid.getAdapter().getCount());
        assertEquals(3725, screen.progressBar.getProgress());
        assertEquals(6720, screen.progressBar.getMax());
    }

    @Test
    public void underAMinuteWatchedTheButtonSaysWatchNow() {
        AppSession session = VodSteps.catalogue();
        watched(202, 59);
        SingleMovieActivity screen = details(movie(session, 202, "Night Harbour", "10"));
        // Waits for the history itself, so the button text checked next is read after the history
        // has loaded.
        Env.await("the history", () -> screen.vodHistory != null && screen.vodHistory.getWatchedMilliSeconds() == 59);
        assertEquals(App.instance.getString(R.string.watch_now), screen.watchButton.getText().toString());
        // Under a minute watched, the progress bar stays at 0.
        assertEquals(0, screen.progressBar.getProgress());
    }

    @Test
    public void theTrailerOpensWhereThereIsOne() {
        AppSession session = VodSteps.catalogue();
        details(movie(session, 202, "Night Harbour", "10")).trailerButton.performClick();
        // Movie 202 has no trailer in the catalogue, so only a toast appears.
        assertEquals("No trailer for this item.", ShadowToast.getTextOfLatestToast());
        details(movie(session, 201, "The Long Road", "10")).trailerButton.performClick();
        Intent trailer = Env.nextStarted();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        // Movie 201 opens its trailer as a VIEW intent whose data holds the trailer id; the data
        // string doubles as the failure message.
        assertTrue(trailer.getDataString(), trailer.getDataString().contains("a1b2c3d4e5f"));
    }

    @Test
    public void theHeartAddsAndRemovesTheMovieFromTheBackendFavourites() {
        AppSession session = VodSteps.catalogue();
        SingleMovieActivity screen = details(movie(session, 203, "Laugh Lines", "11"));
        // Movie 203 starts outside the favourites, with the outline heart.
        assertEquals(R.drawable.ic_favorite_outline_20, heart(screen));
        // The count of favourite-load broadcasts before the click, so the wait below knows the
        // favourites reloaded after the add.
        long loads = Env.broadcasts("ACTION_FAVORITE_LOAD");
        screen.favoriteButton.performClick();
        Env.await("the favourites loaded again", () -> Env.broadcasts("ACTION_FAVORITE_LOAD") > loads);
        assertTrue(Env.backend("GET", "favorites/servers/{id}/vod-streams", null).contains("Laugh Lines"));
        // On this screen the filled heart is the white drawable, where live TV uses the primary
        // one.
        assertEquals(R.drawable.ic_favorite_white_20, heart(screen));
        screen.favoriteButton.performClick();
        Env.await("the favourite removed", () -> !Env.backend("GET", "favorites/servers/{id}/vod-streams", null).contains("Laugh Lines"));
        Env.await("the heart emptied", () -> heart(screen) == R.drawable.ic_favorite_outline_20);
    }
}
