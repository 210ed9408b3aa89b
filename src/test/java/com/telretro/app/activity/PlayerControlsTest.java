/*
 * Robolectric tests of the movie player's controls: the aspect ratio, speed and track dialogs, the
 * brightness and volume slider, and the in-player movie browser. movie() starts The Long Road from
 * its details screen and returns the player once playback is running. choose() then opens a
 * control's list dialog, which runs as its own activity, clicks one row, and idles the main looper
 * so that the choice reaches the player before the assertions.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.logicyel.xtream.api.model.SimpleVodStream;
import com.telretro.app.R;
import com.telretro.app.dialog.player.BrightnessAndVolumeDialog;
import com.telretro.app.dialog.player.PlayerAspectRatioDialog;
import com.telretro.app.dialog.player.PlayerPlaybackSpeedDialog;
import com.telretro.app.dialog.player.PlayerTrackDialog;
import com.telretro.app.dialog.player.PlayerVodBrowserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    /** The Long Road playing, from its details screen. */
    static PlayerVodActivity movie() {
        // Movie 201 sits in category 10, which the browser test below expects to hold two movies.
        MovieDetailsTest.details(MovieDetailsTest.movie(VodSteps.catalogue(), 201, "The Long Road", "10")).watchButton.performClick();
        return MoviePlayerTest.playing().get();
    }

    private static void choose(Activity player, int button, Class<? extends Activity> dialog, int row) {
        player.findViewById(button).performClick();
        // The dialog is an activity started by the button, so VodSteps.next builds it before its
        // option list is read.
        ListView options = VodSteps.next(dialog).get().findViewById(R.id.lstOptions);
        options.performItemClick(null, row, row);
        // Runs the main looper's pending work, so the player has applied the choice before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRatioSpeedAndTrackDialogsEachApplyTheirChoice() {
        PlayerVodActivity player = movie();
        // Row 5 of the ratio list is expected to set 16:9 on the media view.
        choose(player, R.id.btnRatio, PlayerAspectRatioDialog.class, 5);
        assertEquals(16 / 9f, player.mediaView.aspectRatio, 0.0001);
        // Row 4 of the speed list sets 1.5, and the speed label shows it as "1.5x".
        choose(player, R.id.btnSpeed, PlayerPlaybackSpeedDialog.class, 4);
        assertEquals(1.5f, player.mediaView.playbackSpeed, 0);
        assertEquals("1.5x", player.speedText.getText().toString());
        choose(player, R.id.btnAudio, PlayerTrackDialog.class, 1);
        assertEquals("Deutsch", player.audioInfoText.getText().toString());
        choose(player, R.id.btnVideo, PlayerTrackDialog.class, 2);
        assertEquals("1920x1080", player.videoInfoText.getText().toString());
        VodSteps.seconds(1);
        // After a second of playback the stats line must read as "<decimal>fps @ <integer>kbs";
        // the actual text is the failure message.
        assertTrue(player.bitrateText.getText().toString(), player.bitrateText.getText().toString().matches("\\d+\\.\\d+fps @ \\d+kbs"));
    }

    @Test
    public void brightnessAndVolumeFollowTheirSlider() {
        PlayerVodActivity player = movie();
        player.findViewById(R.id.btnBrightness).performClick();
        ActivityController<BrightnessAndVolumeDialog> shown = VodSteps.next(BrightnessAndVolumeDialog.class);
        ((SeekBar) shown.get().findViewById(R.id.seekBar)).setProgress(51);
        assertEquals(0.2f, player.getWindow().getAttributes().screenBrightness, 0.001);
        // Recreating the dialog checks that it restores both the slider position and the label.
        BrightnessAndVolumeDialog brightness = shown.recreate().get();
        assertEquals(51, ((SeekBar) brightness.findViewById(R.id.seekBar)).getProgress());
        assertEquals("20%", ((TextView) brightness.findViewById(R.id.txtValue)).getText().toString());
        player.findViewById(R.id.btnVolume).performClick();
        BrightnessAndVolumeDialog volume = VodSteps.next(BrightnessAndVolumeDialog.class).get();
        ((SeekBar) volume.findViewById(R.id.seekBar)).setProgress(3);
        assertEquals(3, ((AudioManager) player.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theMoviesBrowserPlaysAnotherMovieOfTheCategory() {
        PlayerVodActivity player = movie();
        player.findViewById(R.id.btnStreams).performClick();
        PlayerVodBrowserDialog browser = VodSteps.next(PlayerVodBrowserDialog.class).get();
        // Category 10 has two movies, and the browser loads them asynchronously.
        Env.await("the category's movies", () -> browser.streamList.getCount() == 2);
        // The row holding movie 202 is looked up rather than assumed, because the list's order is
        // not fixed here.
        int other = ((SimpleVodStream) browser.streamList.getAdapter().getItem(0)).getId() == 202 ? 0 : 1;
        browser.streamList.performItemClick(null, other, other);
        // Switching movies happens asynchronously, so the test waits for the new title before
        // checking the name shown on screen.
        Env.await("the other movie", () -> "Night Harbour".equals(player.getCurrentItem().title));
        assertEquals("Night Harbour", ((TextView) player.findViewById(R.id.vodName)).getText().toString());
    }
}
