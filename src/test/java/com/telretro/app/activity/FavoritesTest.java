/*
 * Drives the favourites screen under Robolectric against favourites seeded on the backend for each
 * kind. The tests check that each tab fills the grid, that a tapped item starts the screen for its
 * type, and that a tab with no favourites shows the empty layout. Each test builds or follows
 * FavoritesActivity after seeding, then waits on its adapter before checking or clicking, because
 * the grid fills after the screen is set up.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.logicyel.xtream.api.model.IBaseStream;
import com.telretro.app.App;
import com.telretro.app.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Before
    public void playlist() {
        // Runs before every test, so all three start with an opened playlist.
        Env.playlistOpened();
    }

    /** A favourite of this device on the backend, as the app sends it. */
    private static void favourite(String kind, String json) {
        // The kind is the path segment of the tab, one of live-streams, vod-streams or series as
        // the tests use them; the two series calls below give two grid items, so each call adds
        // one favourite.
        Env.backend("PATCH", "favorites/servers/{id}/" + kind, json);
    }

    /** Waits for the grid to show these names, in any order; the item at position 1 when there are two. */
    private static IBaseStream shows(FavoritesActivity favorites, String... names) {
        // Compares as sets because the order the items arrive in is not relied on; duplicate names
        // would collapse into one entry.
        Env.await(String.join(", ", names) + " in the grid",
                () -> new HashSet<>(Env.names(favorites.adapter)).equals(new HashSet<>(Arrays.asList(names))));
        // The index is names.length - 1, so 0 for one name and 1 for two; with two names in any
        // order, this is whichever item sits second, which the tests then click at position 1.
        return (IBaseStream) favorites.adapter.getItem(names.length - 1);
    }

    @Test
    public void theTabsFillTheGridFromTheBackendAndATappedItemOpensItsScreen() {
        // One live channel, one movie and two series, so each tab has its own checkable content.
        favourite("live-streams", "{\"streamId\":102,\"name\":\"City News\",\"categoryId\":\"1\"}");
        favourite("vod-streams", "{\"streamId\":202,\"name\":\"Night Harbour\",\"categoryId\":\"10\"}");
        favourite("series", "{\"seriesId\":301,\"name\":\"Northern Lights\",\"categoryId\":\"20\"}");
        favourite("series", "{\"seriesId\":302,\"name\":\"Deep Blue Planet\",\"categoryId\":\"21\"}");
        // Reaches the screen through the home button instead of building it directly, so the
        // intent the home screen starts is exercised too.
        Robolectric.buildActivity(PlaylistHomeActivity.class).setup().get().findViewById(R.id.btnFavorites).performClick();
        FavoritesActivity favorites = Env.follow(FavoritesActivity.class);

        // The screen opens on the live tab.
        shows(favorites, "City News");
        favorites.findViewById(R.id.btnMovies).performClick();
        shows(favorites, "Night Harbour");
        favorites.findViewById(R.id.btnSeries).performClick();
        // second is the item at grid position 1, whichever series that is; the click at position 1
        // below must open that same series.
        IBaseStream second = shows(favorites, "Northern Lights", "Deep Blue Planet");
        assertEquals(View.VISIBLE, favorites.gridView.getVisibility());

        favorites.gridView.performItemClick(null, 1, 1);
        Intent series = Env.nextStarted();
        assertEquals(SingleSeriesActivity.class.getName(), series.getComponent().getClassName());
        // Compared by id, not by reference, against the series carried in the SERIES extra.
        assertEquals(second.getId(), ((IBaseStream) series.getSerializableExtra("SERIES")).getId());
    }

    @Test
    public void aTappedChannelOpensLiveTvOnItAndATappedMovieItsDetails() {
        favourite("live-streams", "{\"streamId\":102,\"name\":\"City News\",\"categoryId\":\"1\"}");
        favourite("live-streams", "{\"streamId\":103,\"name\":\"Sport Arena\",\"categoryId\":\"2\"}");
        favourite("vod-streams", "{\"streamId\":202,\"name\":\"Night Harbour\",\"categoryId\":\"10\"}");
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        IBaseStream second = shows(favorites, "City News", "Sport Arena");
        favorites.gridView.performItemClick(null, 1, 1);
        // A tapped channel is handed over through App state: its category and stream id are set
        // before LiveStreamsActivity starts, the same fields LiveTvRulesTest sets to open a given
        // channel.
        assertEquals(second.getCategoryId(), App.instance.lastCategoryId);
        assertEquals(second.getId(), App.instance.selectedStreamId);
        assertEquals(LiveStreamsActivity.class.getName(), Env.nextStarted().getComponent().getClassName());

        favorites.findViewById(R.id.btnMovies).performClick();
        shows(favorites, "Night Harbour");
        // Movies holds one item, so position 0.
        favorites.gridView.performItemClick(null, 0, 0);
        assertEquals(202, ((IBaseStream) Env.follow(SingleMovieActivity.class).vodStream).getId());
    }

    @Test
    public void aTabWithoutFavouritesShowsTheEmptyLayout() {
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // Nothing was seeded; waiting for the adapter means the live load has finished, so the
        // visibility checked next is settled.
        Env.await("the live favourites", () -> favorites.adapter != null);
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        assertEquals(View.GONE, favorites.gridView.getVisibility());
    }
}
