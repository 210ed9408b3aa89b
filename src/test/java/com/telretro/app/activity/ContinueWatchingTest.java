/*
 * Checks ContinueWatchingActivity, which shows this device's watch history from the backend in a
 * grid, one kind per tab (live, movies, series). Each test seeds the backend with PUT records
 * through history(). It then opens the screen from the playlist home's history button or with an
 * explicit CATEGORY_TYPE, and uses shows() to wait for the names in newest-first order. The
 * assertions cover progress bars and time labels, what a tapped item opens, how Clear empties one
 * kind, and how the screen closes without a type or a playlist.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.logicyel.xtream.api.model.IBaseStream;
import com.telretro.app.App;
import com.telretro.app.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {
    @Before
    public void playlist() {
        // Every test starts from an opened playlist; the last test then removes KEY_SERVER to
        // reach the missing-server path.
        Env.playlistOpened();
    }

    /** The backend's watch history of this device: PUT stores a record, GET lists a kind. */
    private static String history(String method, String kind, String json) {
        // Returns the backend's response body, which a GET uses to list a kind; the Clear check
        // compares that body with "[]".
        return Env.backend(method, "history/servers/{id}/" + kind, json);
    }

    private static ContinueWatchingActivity open(String type) {
        return Robolectric.buildActivity(ContinueWatchingActivity.class,
                new Intent(App.instance, ContinueWatchingActivity.class).putExtra("CATEGORY_TYPE", type)).setup().get();
    }

    /** Waits for the grid to show these names in this order (the backend lists the newest first). */
    private static void shows(ContinueWatchingActivity screen, String... names) {
        // Newest first means the record PUT last comes first: 201 The Long Road was stored after
        // 202 Night Harbour, so it leads.
        Env.await(String.join(", ", names) + " in the grid", () -> Env.names(screen.adapter).equals(Arrays.asList(names)));
    }

    @Test
    public void theTabsLoadTheHistoryWithProgressATappedMovieResumesAndClearEmptiesItsTab() {
        history("PUT", "vod-streams", "{\"streamId\":202,\"name\":\"Night Harbour\",\"categoryId\":\"10\",\"watchedMilliSeconds\":2700,\"totalMillSeconds\":5400}");
        history("PUT", "vod-streams", "{\"streamId\":201,\"name\":\"The Long Road\",\"categoryId\":\"10\",\"watchedMilliSeconds\":30,\"totalMillSeconds\":6720}");
        history("PUT", "live-streams", "{\"streamId\":101,\"name\":\"World News 24\",\"categoryId\":\"1\"}");
        Robolectric.buildActivity(PlaylistHomeActivity.class).setup().get().findViewById(R.id.btnHistory).performClick();
        ContinueWatchingActivity screen = Env.follow(ContinueWatchingActivity.class);
        // The history button opens on the live tab, which holds the only live record.
        shows(screen, "World News 24");

        screen.findViewById(R.id.btnMovies).performClick();
        shows(screen, "The Long Road", "Night Harbour");
        // The movies grid uses 3 columns, whereas the live grid uses 5.
        assertEquals(3, screen.gridView.getNumColumns());
        // Progress arrives separately from the names, so the test waits for both vod histories
        // before building a row.
        Env.await("the progress", () -> screen.adapter.vodHistories.size() == 2);
        // Position 1 is Night Harbour, whose record holds 2700 of 5400, and these become the bar's
        // progress and maximum.
        View row = screen.adapter.getView(1, null, screen.gridView);
        ProgressBar progress = row.findViewById(R.id.watchingProgress);
        assertEquals(5400, progress.getMax());
        assertEquals(2700, progress.getProgress());
        // The player writes seconds into these fields, so 5400 is an hour and a half.
        assertEquals("1:30:00", ((TextView) row.findViewById(R.id.txtTime)).getText().toString());

        screen.gridView.performItemClick(null, 1, 1);
        SingleMovieActivity movie = Env.follow(SingleMovieActivity.class);
        Env.await("the resume button", () -> movie.getString(R.string.resume).equals(movie.watchButton.getText().toString()));
        movie.watchButton.performClick();
        Env.await("the resume prompt", () -> ShadowDialog.getLatestDialog() != null);
        // The resume prompt offers the watched 2700 seconds, which is 00:45:00.
        assertEquals("Watch From 00:45:00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue)).getText().toString());

        // Clear on the movies tab empties only the vod-streams history on the backend; the live
        // record stays.
        screen.findViewById(R.id.btnClear).performClick();
        Env.await("the emptied tab", () -> "success".equals(ShadowToast.getTextOfLatestToast())
                && screen.adapter.getCount() == 0 && screen.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("[]", history("GET", "vod-streams", null));
        assertTrue(history("GET", "live-streams", null).contains("World News 24"));
    }

    @Test
    public void aSeriesShowsItsWatchedEpisodesAndATappedChannelOpensLiveTvOnIt() {
        history("PUT", "series", "{\"seriesId\":301,\"name\":\"Northern Lights\",\"categoryId\":\"20\",\"episodes\":"
                + "[{\"seasonNumber\":1,\"episodeNumber\":2,\"episodeWatchedSeconds\":100,\"episodeTotalSeconds\":2700}]}");
        history("PUT", "live-streams", "{\"streamId\":101,\"name\":\"World News 24\",\"categoryId\":\"1\"}");
        history("PUT", "live-streams", "{\"streamId\":103,\"name\":\"Sport Arena\",\"categoryId\":\"2\"}");
        ContinueWatchingActivity screen = open("CATEGORY_TYPE_SERIES");
        shows(screen, "Northern Lights");
        // The series row's values come only after its series info has loaded; they are 5, 1 and
        // "5", not the episode's 100 of 2700 seconds.
        Env.await("the series info", () -> !screen.adapter.seriesInfoById.isEmpty());
        View row = screen.adapter.getView(0, null, screen.gridView);
        ProgressBar progress = row.findViewById(R.id.watchingProgress);
        assertEquals(5, progress.getMax());
        assertEquals(1, progress.getProgress());
        assertEquals("5", ((TextView) row.findViewById(R.id.txtTime)).getText().toString());
        screen.gridView.performItemClick(null, 0, 0);
        // Tapping a series starts an intent with the series under SERIES, here id 301.
        assertEquals(301, ((IBaseStream) Env.nextStarted().getSerializableExtra("SERIES")).getId());

        screen.findViewById(R.id.btnLive).performClick();
        // Sport Arena was stored after World News 24, so it is listed first.
        shows(screen, "Sport Arena", "World News 24");
        assertEquals(5, screen.gridView.getNumColumns());
        // Position 1 is World News 24, so App keeps its category "1" and stream 101 before
        // LiveStreamsActivity opens.
        screen.gridView.performItemClick(null, 1, 1);
        assertEquals("1", App.instance.lastCategoryId);
        assertEquals(101, App.instance.selectedStreamId);
        assertEquals(LiveStreamsActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutATypeTheScreenClosesAndWithoutAPlaylistATabSaysSoAndCloses() {
        // A type of only a space counts as none, and the screen finishes at once.
        assertTrue(open(" ").isFinishing());

        // Without KEY_SERVER no playlist is selected, so opening a tab shows "No server selected"
        // and closes.
        App.instance.getSettings().preferences.edit().remove("KEY_SERVER").commit();
        ContinueWatchingActivity screen = open("CATEGORY_TYPE_LIVE");
        assertEquals("No server selected", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
