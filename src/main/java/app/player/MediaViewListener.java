/*
 * Events of a MediaView: the periodic stats (frame rate), play/pause, prepared and track changes.
 * ActivityCore and the live screen's LiveStreamPlayerListener implement it.
 */
package app.player;

import com.logicyel.mediaview.MediaView;

public interface MediaViewListener {
    void onStatsUpdate(MediaView view, float fps);

    void onPlaybackStateChanged(boolean playing);

    void onPrepared(MediaView view);

    void onTracksChanged(MediaView view);
}
