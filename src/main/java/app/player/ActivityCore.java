/*
 * Base of the player screens (movies, episodes, catch-up): a MediaView playing one item of the
 * shared playlist. launch() makes the item the playlist and starts the screen, first pausing the
 * other players when asked (the live preview behind a catch-up). onCreate binds the MediaView,
 * lets the screen set up its controller, then plays the item from its position in seconds.
 * MediaView events go to the screen's hooks; when an item ends the next one plays, and the item
 * left behind is handed to saveHistory.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.logicyel.mediaview.MediaView;
import com.telretro.app.R;

import java.util.ArrayList;
import java.util.List;

import h.h_2;

public abstract class ActivityCore extends h_2 implements MediaViewListener {
    public static List<PlaybackItem> playlist;

    public MediaView mediaView;
    public PlaybackItem currentItem;
    /** Index of currentItem in the playlist, -1 when it is not there. */
    public int position;
    /** Set by the next/previous buttons around playNext and playPrevious. */
    public boolean manualSwitch;

    public static void launch(Context context, Class<?> screen, PlaybackItem item, boolean pausePlayers) {
        if (pausePlayers) {
            for (PlayerController controller : PlayerController.instances) {
                if (controller.player != null) {
                    controller.player.pause();
                }
            }
        }
        playlist = new ArrayList<>();
        playlist.add(item);
        context.startActivity(new Intent(context, screen).putExtra("ITEM", item));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        mediaView = findViewById(R.id.mediaView);
        mediaView.setKeepScreenOn(true);
        mediaView.setMediaViewListener(this);
        setupControllerLayout();
        onPlayerInitialized();
        currentItem = (PlaybackItem) getIntent().getSerializableExtra("ITEM");
        position = indexOf(currentItem);
        startPlayback();
    }

    public PlaybackItem getCurrentItem() {
        return currentItem;
    }

    /** Plays currentItem from its position and lets the screen show it. */
    public void startPlayback() {
        if (currentItem == null) {
            return;
        }
        mediaView.play(currentItem, null);
        bindContent(currentItem);
    }

    /** Switches to another item, such as one picked in a browser dialog. */
    public void playItem(PlaybackItem item) {
        saveHistory(currentItem);
        currentItem = item;
        position = indexOf(item);
        startPlayback();
    }

    public void playNext() {
        playAt(indexOf(currentItem) + 1);
    }

    public void playPrevious() {
        playAt(indexOf(currentItem) - 1);
    }

    private void playAt(int index) {
        if (playlist != null && index >= 0 && index < playlist.size()) {
            playItem(playlist.get(index));
        }
    }

    /** Finds the item by id, so a replaced playlist still knows where playback is. */
    private static int indexOf(PlaybackItem item) {
        for (int i = 0; playlist != null && item != null && i < playlist.size(); i++) {
            PlaybackItem entry = playlist.get(i);
            if (entry == item || (entry.id != null && entry.id.equals(item.id))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onStatsUpdate(MediaView view, float fps) {
    }

    /** false when the item has ended: the next one plays. */
    @Override
    public void onPlaybackStateChanged(boolean ready) {
        onPlayStateChanged(mediaView, !ready);
        if (!ready) {
            playNext();
        }
    }

    @Override
    public void onPrepared(MediaView view) {
    }

    @Override
    public void onTracksChanged(MediaView view) {
        updateTrackInfo(view);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        onPlaybackRestart();
    }

    @Override
    public void onDestroy() {
        mediaView.release();
        super.onDestroy();
    }

    /** Hooks of the player screens. */
    public void setupControllerLayout() {
    }

    public void onPlayerInitialized() {
    }

    public void bindContent(PlaybackItem item) {
    }

    public void updateTrackInfo(MediaView view) {
    }

    /** Applies a chosen subtitle, audio or video track; each may be null. */
    public void applyTracks(TrackInfo subtitle, TrackInfo audio, TrackInfo video) {
    }

    public void onPlayStateChanged(MediaView view, boolean paused) {
    }

    public void onPlaybackSpeedChanged(float speed) {
    }

    public void saveHistory(PlaybackItem item) {
    }

    /** Back from the background: playback resumes. */
    public void onPlaybackRestart() {
        mediaView.player.V();
    }
}
