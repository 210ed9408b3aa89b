/*
 * Formats a frame rate and the current network speed into a status line and writes it to the
 * bitrate label of one of three player screens. The mode picks the live player through its
 * listener's activity, the episodes player or the VOD player. The line reads "25.0fps @ " for a
 * frame rate of 25, followed by the speed and "kbs".
 */
package app.listeners;

import app.player.PlayerController;
import app.player.MediaViewListener;

import com.logicyel.mediaview.MediaView;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.telretro.app.activity.PlayerEpisodesActivity;
import com.telretro.app.activity.PlayerVodActivity;

public final class PlayerStatsUpdater implements Runnable {

    public final MediaViewListener target;
    public final float fps;
    public final MediaView view;
    public final int mode;

    public PlayerStatsUpdater(MediaViewListener target, float fps, MediaView view, int mode) {
        this.mode = mode;
        this.target = target;
        this.fps = fps;
        this.view = view;
    }

    @Override
    public final void run() {
        int m = this.mode;
        // The speed is read from the view each time run() executes, while fps is the value fixed
        // at construction.
        PlayerController p = this.view;

        float fps = this.fps;
        MediaViewListener target = this.target;
        switch (m) {
            case 0:
                // target must match the mode: a LiveStreamPlayerListener for 0, a
                // PlayerEpisodesActivity for 1 and a PlayerVodActivity otherwise, or the cast
                // throws.
                LiveStreamPlayerListener listener = (LiveStreamPlayerListener) target;
                String liveStats = fps + "fps @ " + p.getCurrentNetworkSpeed() + "kbs";
                listener.activity.bitrateText.setText(liveStats);
                break;
            case 1:
                PlayerEpisodesActivity episodes = (PlayerEpisodesActivity) target;
                SimpleSeries s = PlayerEpisodesActivity.currentSeries;
                String episodeStats = fps + "fps @ " + p.getCurrentNetworkSpeed() + "kbs";
                episodes.bitrateText.setText(episodeStats);
                break;
            default:
                PlayerVodActivity vod = (PlayerVodActivity) target;
                String vodStats = fps + "fps @ " + p.getCurrentNetworkSpeed() + "kbs";
                vod.bitrateText.setText(vodStats);
        }
    }
}
