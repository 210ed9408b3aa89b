/*
 * Exercises the subtitle screen opened from the movie player. It covers online search by language,
 * downloading a subtitle file, size choice, embedded tracks, the enable switch and a failed
 * download. subtitles() clicks the player's subtitle button and builds the screen that was
 * started. search() taps a language and waits until the results are listed and the spinner is
 * gone. After Apply or Cancel, VodSteps.result hands the screen's result back to the player, and
 * the test checks the player's text tracks, the enabled flag and the size. The screen is then
 * reopened to check what was remembered.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.player.TrackInfo;

import com.garmenix.lib.api.model.Subtitle;
import com.google.gson.Gson;
import com.telretro.app.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest {
    private static String selectedText(PlayerVodActivity player) {
        // Returns the name of the first selected text track, or null when subtitles are off.
        for (TrackInfo track : player.mediaView.getTextTracks()) {
            if (track.selected) {
                return track.getName();
            }
        }
        return null;
    }

    private static PlayerSubtitlesActivity subtitles(PlayerVodActivity player) {
        player.findViewById(R.id.btnSubtitle).performClick();
        return VodSteps.next(PlayerSubtitlesActivity.class).get();
    }

    private static ListView list(PlayerSubtitlesActivity screen, int section) {
        // Each section holds a list with the same recyclerTracks id, so the lookup is scoped to
        // that section.
        return screen.findViewById(section).findViewById(R.id.recyclerTracks);
    }

    private static void search(PlayerSubtitlesActivity screen, int language) {
        VodSteps.tap(screen.languageList, language);
        // A left drawable on the title marks that search results are listed; going back to the
        // languages clears it.
        Env.await("the subtitles found", () -> screen.titleText.getCompoundDrawables()[0] != null);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The spinner is taken as the last child added to the content view, and the type check
        // guards that assumption.
        View spinner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(spinner instanceof ProgressBar);
        Env.await("the spinner hidden", () -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void aLanguageFindsSubtitlesAndTheOneDownloadedIsSetOnThePlayer() throws IOException {
        PlayerVodActivity player = PlayerControlsTest.movie();
        PlayerSubtitlesActivity screen = subtitles(player);
        // Six languages are offered, and the two embedded tracks are listed separately.
        assertEquals(6, screen.languageList.getCount());
        assertEquals("[English, Français]", screen.subtitleAdapter.tracks.toString());
        assertFalse(screen.enableSwitch.isChecked());
        assertEquals("Large", screen.sizeAdapter.getSelectedItem().getName());
        // Language 1 finds one subtitle, "The Long Road".
        search(screen, 1);
        assertEquals("[The Long Road]", screen.languageAdapter.tracks.toString());
        VodSteps.tap(screen.languageList, 0);
        // The switch turns on by itself once the chosen subtitle is downloaded. The file at the
        // track's URI is then read to confirm its text.
        Env.await("the subtitle downloaded", () -> screen.enableSwitch.isChecked());
        TrackInfo downloaded = screen.languageAdapter.getSelectedItem();
        assertTrue(Files.readString(new File(downloaded.uri.getPath()).toPath()).contains("Where does this road end?"));
        // Size row 4 applies as 140 and shows as "XX-Large" when the screen is reopened, replacing
        // the default "Large".
        VodSteps.tap(list(screen, R.id.layoutSubtitleSize), 4);
        screen.findViewById(R.id.btnApply).performClick();
        VodSteps.result(player, screen);
        assertTrue(player.mediaView.subtitleEnabled);
        assertEquals(140, player.mediaView.subtitleSize);
        assertEquals("The Long Road", selectedText(player));
        PlayerSubtitlesActivity reopened = subtitles(player);
        assertTrue(reopened.enableSwitch.isChecked());
        assertEquals("XX-Large", reopened.sizeAdapter.getSelectedItem().getName());
    }

    @Test
    public void anEmbeddedTrackCountsOnlyAppliedWithSubtitlesOn() {
        PlayerVodActivity player = PlayerControlsTest.movie();
        assertEquals("English", selectedText(player));
        PlayerSubtitlesActivity screen = subtitles(player);
        // Picking row 1 ("Français") and cancelling leaves "English" selected.
        VodSteps.tap(list(screen, R.id.layoutSubtitle), 1);
        screen.findViewById(R.id.btnCancel).performClick();
        VodSteps.result(player, screen);
        assertEquals("English", selectedText(player));
        screen = subtitles(player);
        VodSteps.tap(list(screen, R.id.layoutSubtitle), 1);
        // Apply with the switch still off keeps "English" and leaves subtitles disabled.
        screen.findViewById(R.id.btnApply).performClick();
        VodSteps.result(player, screen);
        assertEquals("English", selectedText(player));
        assertFalse(player.mediaView.subtitleEnabled);
        screen = subtitles(player);
        VodSteps.tap(list(screen, R.id.layoutSubtitle), 1);
        // Only with the switch on does Apply select the picked track. The size is left at its
        // default, which applies as 100.
        screen.enableSwitch.setChecked(true);
        screen.findViewById(R.id.btnApply).performClick();
        VodSteps.result(player, screen);
        assertEquals("Français", selectedText(player));
        assertTrue(player.mediaView.subtitleEnabled);
        assertEquals(100, player.mediaView.subtitleSize);
    }

    @Test
    public void nothingFoundListsNothingAndTheTitleLeadsBackToTheLanguages() {
        PlayerSubtitlesActivity screen = subtitles(PlayerControlsTest.movie());
        // Language 4 finds nothing, which leaves the list empty.
        search(screen, 4);
        assertEquals(0, screen.languageList.getCount());
        // Clicking the title goes back to the six languages and removes the title's left drawable.
        screen.titleText.performClick();
        assertEquals(6, screen.languageList.getCount());
        assertNull(screen.titleText.getCompoundDrawables()[0]);
    }

    @Test
    public void aSubtitleThatCannotBeFetchedShowsWhy() {
        PlayerSubtitlesActivity screen = subtitles(PlayerControlsTest.movie());
        search(screen, 1);
        // A subtitle whose URL points at a missing file on the test API. It is placed into row 0
        // after the search, so the tap tries to download it.
        Subtitle gone = new Gson().fromJson("{\"name\":\"Gone\",\"url\":\"" + System.getProperty("api.base.url") + "subtitles/99.srt\"}", Subtitle.class);
        screen.languageAdapter.tracks.set(0, new TrackInfo("Gone", gone));
        VodSteps.tap(screen.languageList, 0);
        Env.await("the message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        // The failed download shows the server's "Not Found" and leaves subtitles off.
        assertFalse(screen.enableSwitch.isChecked());
    }
}
