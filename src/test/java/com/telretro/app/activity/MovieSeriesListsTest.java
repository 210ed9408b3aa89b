/*
 * Robolectric tests of the movie and series category screen: the category list, picking a
 * category, the adult password gate, a sort order that persists across categories, and the
 * favourites button. Each test opens the screen through open() with a CATEGORY_TYPE extra and
 * waits for its first list. It then selects categories by their displayed name with pick(), and
 * compares the shown titles, joined in order into one string, through streams() and shows(). Lists
 * arrive asynchronously, so checks go through Env.await wherever a new list is expected.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.dialog.ItemListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class MovieSeriesListsTest {
    /**
     * The screen with its categories and the category it opens on (Continue Watching) shown, so that no late answer for
     * that one replaces the category a test picks. Until the first list arrives, the grid and the empty view both show.
     */
    private static GeneralVodActivity open(String type) {
        GeneralVodActivity screen = Robolectric.buildActivity(GeneralVodActivity.class, new Intent().putExtra("CATEGORY_TYPE", type)).setup().get();
        // Waits for more than three entries; in the lists asserted below, the first three are
        // Continue Watching, All Items and Newly Added, ahead of the backend's categories.
        Env.await("the categories", () -> screen.adapter != null && screen.adapter.getCount() > 3);
        // Equal visibilities mean that nothing has arrived yet, so the test waits until exactly
        // one of the grid and the empty view is shown.
        Env.await("Continue Watching", () -> screen.streamGrid.getVisibility() != screen.emptyView.getVisibility());
        return screen;
    }

    private static void pick(GeneralVodActivity screen, String category) {
        // The row is found by the category's displayed name; a name that is not in the adapter
        // gives position -1.
        int position = Env.names(screen.adapter).indexOf(category);
        screen.listView.performItemClick(null, position, position);
    }

    private static String streams(GeneralVodActivity screen) {
        // Joins the titles in the order shown, so an expectation checks both membership and order;
        // an empty grid gives "".
        return String.join(", ", Env.names(screen.streamAdapter));
    }

    private static void shows(GeneralVodActivity screen, String expected) {
        // Polls rather than asserting once, because each pick loads its list asynchronously.
        Env.await(expected, () -> streams(screen).equals(expected));
    }

    @Test
    public void moviesAreListedByCategory() {
        VodSteps.catalogue();
        GeneralVodActivity movies = open("ACTION_SIMPLE_VOD_LOADED");
        assertEquals("[Continue Watching, All Items, Newly Added, Action, Comedy, Adult Movies]", Env.names(movies.adapter).toString());
        pick(movies, "All Items");
        shows(movies, "Open Skies, The Long Road, Night Harbour, Laugh Lines, After Dark");
        pick(movies, "Action");
        shows(movies, "The Long Road, Night Harbour");
    }

    @Test
    public void theSeriesScreenOpensOnContinueWatchingFromTheBackendHistory() {
        VodSteps.catalogue();
        // Seeds series history with one episode at 300 of 3000 seconds, so the series screen's
        // Continue Watching has something to list.
        Env.backend("PUT", "history/servers/{id}/series", "{\"seriesId\":302,\"name\":\"Deep Blue Planet\",\"categoryId\":\"21\","
                + "\"episodes\":[{\"seasonNumber\":1,\"episodeNumber\":1,\"episodeWatchedSeconds\":300,\"episodeTotalSeconds\":3000}]}");
        GeneralVodActivity series = open("ACTION_SIMPLE_SERIES_LOADED");
        assertEquals("[Continue Watching, All Items, Newly Added, Drama, Documentary, Adult Series]", Env.names(series.adapter).toString());
        shows(series, "Deep Blue Planet");
    }

    @Test
    public void anAdultCategoryOpensOnlyWithTheParentPassword() {
        VodSteps.catalogue();
        GeneralVodActivity movies = open("ACTION_SIMPLE_VOD_LOADED");
        pick(movies, "Adult Movies");
        // A wrong password gives the invalid-password toast, closes the prompt and leaves the grid
        // empty, checked as "" below.
        Env.unlock("1234");
        assertEquals(App.instance.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        Env.await("the prompt to go", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", streams(movies));
        pick(movies, "Adult Movies");
        // The second attempt with the right password opens the category.
        Env.unlock("0000");
        shows(movies, "After Dark");
    }

    @Test
    public void theSortPickedOnAMovieOrdersTheListAndStaysForTheNextCategory() {
        VodSteps.catalogue();
        GeneralVodActivity movies = open("ACTION_SIMPLE_VOD_LOADED");
        pick(movies, "All Items");
        shows(movies, "Open Skies, The Long Road, Night Harbour, Laugh Lines, After Dark");
        // A long press on the first movie opens the options dialog, which is started as its own
        // activity.
        movies.streamGrid.getOnItemLongClickListener().onItemLongClick(movies.streamGrid, null, 0, 0);
        ItemListDialog options = VodSteps.next(ItemListDialog.class).get();
        ListView rows = options.findViewById(R.id.lstOptions);
        // Row 3 of the options is checked below to be the name sort before it is clicked.
        int byName = 3;
        assertEquals("Sort By Name (A -> Z)", rows.getAdapter().getItem(byName).toString());
        rows.performItemClick(null, byName, byName);
        // Hands the dialog's result back to the movie screen, which re-sorts the shown list at
        // once, so no wait is needed.
        VodSteps.result(movies, options);
        assertEquals("After Dark, Laugh Lines, Night Harbour, Open Skies, The Long Road", streams(movies));
        pick(movies, "Action");
        // Action first showed The Long Road before Night Harbour; now the two come by name,
        // showing that the sort carried over.
        shows(movies, "Night Harbour, The Long Road");
    }

    @Test
    public void theFavouritesButtonListsTheBackendFavourites() {
        VodSteps.catalogue();
        // Adds movie 203 to the backend favourites before the screen opens.
        Env.backend("PATCH", "favorites/servers/{id}/vod-streams", "{\"streamId\":203,\"name\":\"Laugh Lines\",\"categoryId\":\"11\"}");
        GeneralVodActivity movies = open("ACTION_SIMPLE_VOD_LOADED");
        movies.findViewById(R.id.btnFavorites).performClick();
        shows(movies, "Laugh Lines");
    }
}
