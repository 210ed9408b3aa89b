/*
 * Exercises the series screens: details, seasons with per-episode watch progress, and the episode
 * player with next and previous, the saved history, the favourite heart, the episode browser and
 * subtitle selection. The helpers build on each other. seasons() resets the catalogue, stores one
 * history record on the test backend, then opens the details screen and the seasons screen.
 * playSecondEpisode() resumes that recorded episode from the seasons list. Each test continues
 * from a helper and checks the screens, the player's current item or what the backend has stored.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.adapter.SeasonItem;

import com.logicyel.xtream.api.model.SimpleSeries;
import com.telretro.app.R;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;
import com.telretro.app.dialog.player.PlayerTrackDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * Season 1 episode 2 of series 301 watched 600 of 2700 seconds. The progress bar shows 600,
     * and 600 s gives the resume label 00:10:00.
     */
    private static final String WATCHED = "{\"seriesId\":301,\"name\":\"Northern Lights\",\"categoryId\":\"20\",\"episodes\":"
            + "[{\"seasonNumber\":1,\"episodeNumber\":2,\"episodeWatchedSeconds\":600,\"episodeTotalSeconds\":2700}]}";

    /** The series screen of this series, its info shown. */
    private static SingleSeriesActivity details(int id, String name, String category) {
        // Only id, name and category are supplied; the screen loads the rating and plot itself,
        // which is what the await waits for.
        SimpleSeries series = new SimpleSeries();
        series.setSeriesId(id);
        series.setName(name);
        series.setCategoryId(category);
        SingleSeriesActivity details = Robolectric.buildActivity(SingleSeriesActivity.class, new Intent().putExtra("SERIES", series)).setup().get();
        Env.await("the series info", () -> details.seriesInfo != null);
        return details;
    }

    /** From the series screen to its seasons, the first one open with its episodes' progress. */
    private static SeriesSeasonsActivity seasons() {
        VodSteps.catalogue();
        // The history is stored before the details screen opens, so the seasons screen finds it
        // when it loads the progress.
        Env.backend("PUT", "history/servers/{id}/series", WATCHED);
        SingleSeriesActivity details = details(301, "Northern Lights", "20");
        assertEquals("8.1", details.imdbText.getText().toString());
        assertTrue(details.plotText.getText().toString().contains("A family runs a lodge at the edge of the Arctic."));
        details.watchButton.performClick();
        SeriesSeasonsActivity seasons = VodSteps.next(SeriesSeasonsActivity.class).get();
        // The series has two seasons, and the first is open with its rows in sectionAdapter.
        assertEquals(2, seasons.seasonsGrid.getAdapter().getCount());
        Env.await("the episodes' progress", () -> seasons.sectionAdapter != null && seasons.sectionAdapter.episodeHistories != null);
        assertEquals(3, seasons.sectionAdapter.getCount());
        // Row 1 is built directly through the adapter so its progress bar can be inspected without
        // laying out the list.
        ProgressBar progress = seasons.sectionAdapter.getView(1, null, seasons.episodesList).findViewById(R.id.watchingProgress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(600, progress.getProgress());
        return seasons;
    }

    /** The first season's second episode, resumed. */
    private static PlayerEpisodesActivity playSecondEpisode() {
        // Row 1 carries the 600-second record, so clicking it offers to continue instead of
        // starting at once.
        seasons().episodesList.performItemClick(null, 1, 1);
        TextView watchFrom = ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue);
        assertEquals("Watch From 00:10:00", watchFrom.getText().toString());
        watchFrom.performClick();
        PlayerEpisodesActivity player = VodSteps.next(PlayerEpisodesActivity.class).get();
        // Playback counts as started once the media view reports an audio track and the next
        // button is shown.
        Env.await("the episode to play", () -> player.mediaView.getCurrentAudioTrack() != null && player.nextButton.isShown());
        return player;
    }

    @Test
    public void aSeriesWithoutACastShowsItsDescriptionAndCategory() {
        VodSteps.catalogue();
        String shown = details(302, "Deep Blue Planet", "21").plotText.getText().toString();
        // The message passed to assertTrue is the shown text, so a failure prints what the plot
        // field held.
        assertTrue(shown, shown.contains("Life in the oceans") && shown.contains("Documentary") && !shown.contains("Cast:"));
    }

    @Test
    public void anEpisodePlaysFromItsSeasonWithNextAndPreviousAndItsHistoryIsSaved() {
        PlayerEpisodesActivity player = playSecondEpisode();
        assertEquals("Northern Lights \\ Northern Lights - S01E02 - Frost", ((TextView) player.findViewById(R.id.vodName)).getText().toString());
        assertEquals(600, player.getCurrentItem().position);
        // Five virtual seconds of play from 600. The history saved on moving next therefore holds
        // 601 to 605 watched seconds, which the regex below accepts.
        VodSteps.seconds(5);
        player.nextButton.performClick();
        assertEquals("Northern Lights - S01E03 - Thaw", player.getCurrentItem().title);
        Env.await("the history saved", () -> Env.backend("GET", "history/servers/{id}/series", null)
                .matches(".*\"episodeNumber\":2,\"episodeWatchedSeconds\":60[1-5].*"));
        player.prevButton.performClick();
        assertEquals("Northern Lights - S01E02 - Frost", player.getCurrentItem().title);
    }

    @Test
    public void eachSeasonShowsTheProgressOfItsOwnEpisodes() {
        SeriesSeasonsActivity seasons = seasons();
        // The season order in the grid is not assumed; the index whose key is "2" is chosen.
        int second = ((SeasonItem) seasons.seasonsGrid.getAdapter().getItem(0)).key.equals("2") ? 0 : 1;
        // Calls E.onItemClick with the grid and that index.
        seasons.seasonsGrid.E.onItemClick(seasons.seasonsGrid, second);
        assertEquals(2, seasons.sectionAdapter.getCount());
        // The second season has no history, so its list of histories empties and its rows show an
        // invisible progress bar.
        Env.await("the second season's progress", () -> seasons.sectionAdapter.episodeHistories.isEmpty());
        View row = seasons.sectionAdapter.getView(1, null, seasons.episodesList);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.watchingProgress).getVisibility());
    }

    @Test
    public void thePlayersHeartIsTheSeriesFavourite() {
        PlayerEpisodesActivity player = playSecondEpisode();
        player.favoriteButton.performClick();
        // The heart's click is checked on the backend under the series id 301, not the episode's
        // id.
        Env.await("the favourite saved", () -> Env.backend("GET", "favorites/servers/{id}/series", null).contains("\"seriesId\":301"));
        Env.await("the heart filled", () -> shadowOf(player.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_primary_20);
    }

    @Test
    public void theEpisodesBrowserMarksThePlayingEpisodeAndPlaysAnother() {
        PlayerEpisodesActivity player = playSecondEpisode();
        player.findViewById(R.id.btnStreams).performClick();
        ActivityController<PlayerSeasonBrowserDialog> browser = VodSteps.next(PlayerSeasonBrowserDialog.class);
        Env.await("the season's episodes", () -> browser.get().seasonAdapter != null);
        // Row 1 is the playing episode 2, so it is the activated one.
        assertTrue(browser.get().seasonAdapter.getView(1, null, browser.get().streamList).isActivated());
        browser.get().streamList.performItemClick(null, 0, 0);
        Env.await("the first episode", () -> player.getCurrentItem().title.endsWith("S01E01 - Arrival"));
        // An episode picked in the browser starts from 0 rather than resuming.
        assertEquals(0, player.getCurrentItem().position);
    }

    @Test
    public void theSubtitleListStartsWithOffWhichTurnsTheTextOff() {
        PlayerEpisodesActivity player = playSecondEpisode();
        assertTrue(player.mediaView.getTextTracks().stream().anyMatch(track -> track.selected));
        player.findViewById(R.id.btnSubtitle).performClick();
        PlayerTrackDialog dialog = VodSteps.next(PlayerTrackDialog.class).get();
        // Two subtitle tracks plus an "Off" entry placed first.
        assertEquals(3, dialog.adapter.getCount());
        assertEquals("Off", dialog.adapter.getItem(0).toString());
        ((ListView) dialog.findViewById(R.id.lstOptions)).performItemClick(null, 0, 0);
        // Runs the posted track change before checking that no text track is still selected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaView.getTextTracks().stream().noneMatch(track -> track.selected));
    }
}
