/* The playlist home: the catalog download and counts, the history strip, the tiles, and no playlist. */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;

import app.catalog.AppSession;

import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.subscription.OffersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class PlaylistHomeTest {
    /**
     * Builds the home screen and runs it through setup; any screens it starts are read afterwards
     * through started().
     */
    static PlaylistHomeActivity open() {
        return Robolectric.buildActivity(PlaylistHomeActivity.class).setup().get();
    }

    /** The next screen started, past the offer screen that home opens when the backend has an offer. */
    static Intent started(Class<?> type) {
        Intent intent = Env.nextStarted();
        // Offer screens can come before the expected screen, so they are skipped; the first other
        // screen started must be of the given type.
        while (intent.getComponent().getClassName().equals(OffersActivity.class.getName())) {
            intent = Env.nextStarted();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeDownloadsTheCatalogAndShowsTheCountsPerType() {
        Env.playlistOpened();
        PlaylistHomeActivity home = open();
        // The counts load with the catalog download, so the test waits until all four have their
        // expected values.
        Env.await("the counts", () -> Env.text(home, R.id.txtChannelCount).equals("6 items")
                && Env.text(home, R.id.txtMoviesCount).equals("5 items") && Env.text(home, R.id.txtSeriesCount).equals("3 items")
                && Env.text(home, R.id.txtPlaylistCount).equals("1 items"));
        // Counts categories directly in the app's SQLite database: four live, three movie and
        // three series categories, one of the live ones marked adult.
        SQLiteDatabase db = (SQLiteDatabase) App.instance.getDatabase().database.payload;
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "categories", "type = ?", new String[]{"live"}));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "categories", "type = ?", new String[]{"vod"}));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "categories", "type = ?", new String[]{"series"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "categories", "is_adult = 1 AND type = ?", new String[]{"live"}));
    }

    @Test
    public void theHistoryStripListsLiveMoviesThenSeriesAndATapOpensTheRow() {
        AppSession session = Env.playlistOpened();
        // Seeds one history row each for live, movie and series, so the strip should reach three
        // entries.
        Env.backend("PUT", "history/servers/{id}/live-streams", "{\"streamId\":103,\"name\":\"Sport Arena\",\"categoryId\":\"2\"}");
        Env.backend("PUT", "history/servers/{id}/vod-streams", "{\"streamId\":201,\"name\":\"The Long Road\",\"categoryId\":\"10\"}");
        Env.backend("PUT", "history/servers/{id}/series", "{\"seriesId\":301,\"name\":\"Northern Lights\",\"categoryId\":\"20\"}");
        PlaylistHomeActivity home = open();
        GridView grid = home.historyGrid;
        Env.await("the strip", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);

        // Taps, as on a touch screen, where no row is selected.
        grid.performItemClick(null, 0, 0);
        started(LiveStreamsActivity.class);
        // Tapping the live entry records its category "2" and stream 103 on the app instance
        // before the live screen opens.
        assertEquals("2", App.instance.lastCategoryId);
        assertEquals(103, App.instance.selectedStreamId);
        // Only the position matters for these taps, so the id is passed as 0.
        grid.performItemClick(null, 1, 0);
        SimpleVodStream movie = (SimpleVodStream) started(SingleMovieActivity.class).getSerializableExtra("VOD");
        // The movie's URL is compared only up to its last dot, that is the stream base plus
        // "201.", so the file extension is not fixed.
        assertEquals(session.streamBase("movie") + "201.", movie.getUrl().substring(0, movie.getUrl().lastIndexOf('.') + 1));
        grid.performItemClick(null, 2, 0);
        assertEquals(301, ((SimpleSeries) started(SingleSeriesActivity.class).getSerializableExtra("SERIES")).getSeriesId());
    }

    @Test
    public void eachTileOpensItsScreenWithItsExtras() {
        Env.playlistOpened();
        PlaylistHomeActivity home = open();
        home.findViewById(R.id.btnLive).performClick();
        // The live tile passes no ARCHIVED extra, while the replay tile opens the same screen with
        // ARCHIVED set to true.
        assertFalse(started(LiveStreamsActivity.class).hasExtra("ARCHIVED"));
        home.findViewById(R.id.btnReplay).performClick();
        assertTrue(started(LiveStreamsActivity.class).getBooleanExtra("ARCHIVED", false));
        home.findViewById(R.id.btnMovies).performClick();
        assertEquals("ACTION_SIMPLE_VOD_LOADED", started(GeneralVodActivity.class).getStringExtra("CATEGORY_TYPE"));
        home.findViewById(R.id.btnSeries).performClick();
        assertEquals("ACTION_SIMPLE_SERIES_LOADED", started(GeneralVodActivity.class).getStringExtra("CATEGORY_TYPE"));
        home.findViewById(R.id.btnFavorites).performClick();
        started(FavoritesActivity.class);
        home.findViewById(R.id.btnHistory).performClick();
        assertEquals("CATEGORY_TYPE_LIVE", started(ContinueWatchingActivity.class).getStringExtra("CATEGORY_TYPE"));
        // Every tile before this one leaves home open; only the playlists tile, which uses
        // clear-top and single-top, finishes it.
        assertFalse(home.isFinishing());
        home.findViewById(R.id.btnPlaylists).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started(PlaylistsActivity.class).getFlags());
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutAPlaylistHomeGoesToTheList() {
        // Logged in but with no playlist saved, home sends the user to the list and closes.
        Env.loggedIn();
        PlaylistHomeActivity home = open();
        started(PlaylistsActivity.class);
        assertTrue(home.isFinishing());
    }
}
