/*
 * Follows a programme from the live guide into PlayerCatchupActivity, whose URL uses the timeshift
 * path. From there the test opens PlayerSettingsActivity, which lists two audio and three video
 * tracks for the stream. It picks the second audio track (Deutsch) and the third video track, and
 * checks that Apply returns them as a result that the player then applies. LiveTvTest and VodSteps
 * supply the live screen, the clicks and the delivery of activity results.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import app.player.TrackInfo;

import com.telretro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class CatchupPlayerTest {
    @Test
    public void theProgrammeNowOnPlaysFromTheLiveGuideAndItsTracksAreSetInTheSettings() {
        LiveStreamsActivity live = LiveTvTest.news();
        LiveTvTest.play(live, 0);
        LiveTvTest.idle(1000);
        Env.await("the EPG", () -> live.epgAdapter.getCount() > 0);
        // findNowPlaying gives the on-air entry with its position as the first element, and that
        // grid position is clicked.
        LiveTvTest.click(live.epgGrid, (Integer) live.epgAdapter.findNowPlaying().first);
        PlayerCatchupActivity player = VodSteps.next(PlayerCatchupActivity.class).get();
        // An audio track being reported means the programme is playing, and only then are its URL
        // and title checked.
        Env.await("the programme to play", () -> player.mediaView.getCurrentAudioTrack() != null);
        assertTrue(player.mediaView.currentItem.getUrl().contains("/timeshift/demo/demo/"));
        assertEquals("World News 24", ((TextView) player.findViewById(R.id.vodName)).getText().toString());
        player.findViewById(R.id.btnVideoSettings).performClick();
        PlayerSettingsActivity settings = VodSteps.next(PlayerSettingsActivity.class).get();
        ListView audio = settings.findViewById(R.id.layoutAudio).findViewById(R.id.recyclerTracks);
        ListView video = settings.findViewById(R.id.layoutVideo).findViewById(R.id.recyclerTracks);
        assertEquals(2, audio.getCount());
        assertEquals(3, video.getCount());
        VodSteps.tap(audio, 1);
        VodSteps.tap(video, 2);
        assertEquals("Deutsch", ((TrackInfo) settings.audioAdapter.getSelectedItem()).getName());
        settings.findViewById(R.id.btnApply).performClick();
        // The result intent carries the chosen audio track as the parcelable SELECTED_AUDIO_TRACK.
        assertEquals("Deutsch", ((TrackInfo) shadowOf(settings).getResultIntent().getParcelableExtra("SELECTED_AUDIO_TRACK")).getName());
        VodSteps.result(player, settings);
        // Once the result reaches the player, its current audio is Deutsch and its video width
        // 1920, that of the third video track.
        assertEquals("Deutsch", player.mediaView.getCurrentAudioTrack().getName());
        assertEquals(1920, player.mediaView.getCurrentVideoWidth());
    }
}
