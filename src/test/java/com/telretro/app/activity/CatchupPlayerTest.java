package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import app.catalog.AppSession;
import app.player.ActivityCore;
import app.player.PlaybackItem;
import app.player.TrackInfo;

import com.logicyel.xtream.api.model.Epg;
import com.telretro.app.App;
import com.telretro.app.R;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class CatchupPlayerTest {
    /** The catch-up player opened on the first programme of World News 24 that has its archive, as the live screen's guide opens it. */
    static PlayerCatchupActivity catchup() throws IOException {
        AppSession session = VodSteps.catalogue();
        List<Epg> guide = App.instance.getEpgService().api.getEpg("demo", "demo", "101", null).execute().body().get("epg_listings");
        Epg programme = guide.stream().filter(epg -> Integer.valueOf(1).equals(epg.getHasArchive())).findFirst().get();
        PlaybackItem item = new PlaybackItem("101", "World News 24", programme.getCatchupUrl(session, "101"));
        ActivityCore.launch(App.instance, PlayerCatchupActivity.class, item, true);
        PlayerCatchupActivity player = VodSteps.next(PlayerCatchupActivity.class).get();
        Env.await("the programme to play", () -> player.mediaView.getCurrentAudioTrack() != null);
        return player;
    }

    @Test
    public void aProgrammePlaysFromItsArchiveAndItsTracksAreSetInTheSettings() throws IOException {
        PlayerCatchupActivity player = catchup();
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
        VodSteps.result(player, settings);
        assertEquals("Deutsch", player.mediaView.getCurrentAudioTrack().getName());
        assertEquals(1920, player.mediaView.getCurrentVideoWidth());
    }
}
