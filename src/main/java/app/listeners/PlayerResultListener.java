/*
 * Applies what the player settings screens return to the movie player, like
 * PlayerActivityResultListener does for the episode player. Mode 0 takes the selected audio and
 * video tracks; mode 1 the subtitle track, its size and the enabled flag. Only RESULT_OK counts.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.telretro.app.activity.PlayerVodActivity;

import activityresult.ActivityResult;
import activityresult.ActivityResultListener;
import app.player.TrackInfo;

public final class PlayerResultListener implements ActivityResultListener {
    public final PlayerVodActivity activity;
    public final int mode;

    public PlayerResultListener(PlayerVodActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        if (result.resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.data;
        if (mode == 0) {
            activity.applyTracks(null, (TrackInfo) data.getParcelableExtra("SELECTED_AUDIO_TRACK"),
                    (TrackInfo) data.getParcelableExtra("SELECTED_VIDEO_TRACK"));
            return;
        }
        boolean enabled = data.getBooleanExtra("SUBTITLE_ENABLED", false);
        if (enabled) {
            activity.applyTracks((TrackInfo) data.getParcelableExtra("SELECTED_SUBTITLE_TRACK"), null, null);
            activity.mediaView.setSubtitleSize(data.getIntExtra("SELECTED_SUBTITLE_SIZE", 100));
        }
        activity.mediaView.setSubtitleEnabled(enabled);
    }
}
