/*
 * Exercises the search screen against a catalogue that Env prepares. It covers the typing delay,
 * the type filter buttons, the minimum key length and the keyboard's search action. Each test gets
 * a freshly built SearchActivity from catalogue(). The filter() helper sets a key, clicks a type
 * button, waits for the result model and joins the result names. The tests then click results and
 * check what was recorded or started. Time is advanced by idling the main looper, so every delay
 * is measured in Robolectric's virtual time, not real time.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.logicyel.xtream.api.model.IBaseStream;
import com.telretro.app.App;
import com.telretro.app.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The screen under test, rebuilt before every test so that no results or selected filter carry
     * over from one test to the next.
     */
    private SearchActivity search;

    /** An opened playlist whose catalogue the home screen downloaded into appdb, then the search screen. */
    @Before
    public void catalogue() {
        // Runs before the activity is built, so the catalogue is already in place when the screen
        // is set up.
        Env.catalogue();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void idleFor(int millis) {
        // Advances only the main looper's virtual clock and runs the callbacks that fall due in
        // that span; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the filter button and returns the names the search shows. */
    private String filter(int button, String key) {
        // The key is set before the click so the button searches it. The await covers results that
        // arrive after the click returns. For a single hit the result is just its name, e.g.
        // "Sport Arena".
        search.mEdtSearch.setText(key);
        search.findViewById(button).performClick();
        Env.await("the results", () -> search.mStreamListModel != null);
        return String.join(",", Env.names(search.mStreamListModel));
    }

    @Test
    public void typingWaitsThenSearchesLiveChannelsAndAResultOpensItsChannel() {
        search.mEdtSearch.setText("ne");
        idleFor(1000);
        search.mEdtSearch.setText("News");
        // The second edit comes 1000 ms after the first. A model that is still null 1400 ms after
        // it shows that each edit restarts the wait.
        idleFor(1400);
        assertNull(search.mStreamListModel);
        // The extra 100 ms puts the search between 1400 and 1500 ms after the last change.
        idleFor(100);
        Env.await("the results", () -> search.mStreamListModel != null);
        assertEquals(2, search.mStreamListModel.getCount());
        assertEquals("City News", ((IBaseStream) search.mStreamListModel.getItem(1)).getName());
        assertEquals(View.VISIBLE, search.mGridStreams.getVisibility());
        assertEquals(View.GONE, search.mEmptyView.getVisibility());
        // Live results use 6 columns, while movie results use 5.
        assertEquals(6, search.mGridStreams.getNumColumns());

        // Clicking position 1 ("City News") stores its category "1" and stream id 102 on
        // App.instance before the live screen opens.
        search.mGridStreams.performItemClick(null, 1, 1);
        assertEquals("1", App.instance.lastCategoryId);
        assertEquals(102, App.instance.selectedStreamId);
        Env.follow(LiveStreamsActivity.class);
    }

    @Test
    public void filtersSearchTheirTypeWithAdultChannelsAndMoviesLeftOutAndResultsOpenTheirScreens() {
        // The trailing space is part of the key: "Sport Arena" matches because it contains "t ".
        assertEquals("Sport Arena", filter(R.id.btnLive, "t "));
        // Upper-case "AR" finds "Night Harbour", so the match ignores case.
        assertEquals("Night Harbour", filter(R.id.btnMovies, "AR"));
        assertTrue(search.findViewById(R.id.btnMovies).isSelected());
        assertEquals(5, search.mGridStreams.getNumColumns());
        search.mGridStreams.performItemClick(null, 0, 0);
        // A movie result starts a screen carrying the stream under the "VOD" extra.
        assertEquals(202, ((IBaseStream) Env.nextStarted().getSerializableExtra("VOD")).getId());

        // The series search has no adult condition in its SQL.
        assertEquals("Private Rooms", filter(R.id.btnSeries, "ri"));
        search.mGridStreams.performItemClick(null, 0, 0);
        Intent series = Env.nextStarted();
        // A series result opens the series screen with the stream under the "SERIES" extra.
        assertEquals(SingleSeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(390, ((IBaseStream) series.getSerializableExtra("SERIES")).getId());
    }

    @Test
    public void aKeyShorterThanTwoCharactersSearchesNothingABlankOneAsksForAKeywordAndTheKeyboardSearchesAtOnce()
            throws InterruptedException {
        search.mEdtSearch.setText("n");
        // Virtual time runs past the delay. The real sleep gives any work off the main thread a
        // chance to finish, and the idle then runs what it posted back, so a null model means no
        // search happened.
        idleFor(1500);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(search.mStreamListModel);
        assertEquals(View.VISIBLE, search.mEmptyView.getVisibility());

        // Two spaces are two characters, but the search action treats the blank key as missing and
        // shows the keyword toast instead of searching.
        search.mEdtSearch.setText("  ");
        search.mEdtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.please_enter_search_keyword), ShadowToast.getTextOfLatestToast());

        search.mEdtSearch.setText("Arena");
        // The keyboard action searches at once, so no virtual time is advanced before waiting for
        // the result.
        search.mEdtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Env.await("the results", () -> search.mStreamListModel != null);
        assertEquals("Sport Arena", ((IBaseStream) search.mStreamListModel.getItem(0)).getName());
    }
}
