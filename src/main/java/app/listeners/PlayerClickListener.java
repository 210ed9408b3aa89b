/*
 * Handles the buttons of the movie player's controller, the mode selecting the action: 0 toggles
 * the movie as a favorite, 1 and 2 open the brightness and volume slider, 3 and 4 the audio and
 * video track lists, 5 the playback speeds, 6 the subtitles screen (for its result), 9 closes the
 * player, 10 opens the screen ratios, 11 the movie browser of the current category, and 7/12 and
 * 8/13 play the next and previous movie.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.logicyel.xtream.api.model.SimpleVodStream;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.PlayerSubtitlesActivity;
import com.telretro.app.activity.PlayerVodActivity;
import com.telretro.app.dialog.player.BrightnessAndVolumeDialog;
import com.telretro.app.dialog.player.PlayerAspectRatioDialog;
import com.telretro.app.dialog.player.PlayerPlaybackSpeedDialog;
import com.telretro.app.dialog.player.PlayerTrackDialog;
import com.telretro.app.dialog.player.PlayerVodBrowserDialog;

import app.player.PlaybackItem;

public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerVodActivity activity;
    public final int mode;

    public PlayerClickListener(PlayerVodActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        PlayerVodActivity activity = this.activity;
        // The item is fetched for every mode, though only the favorite toggle, the subtitles
        // screen and the browser use it.
        PlaybackItem item = activity.getCurrentItem();
        switch (mode) {
            case 0: {
                SimpleVodStream stream = new SimpleVodStream();
                // item.id must be a numeric string, or parseInt throws before anything is toggled.
                // The stream carries only the id, name, icon and category of the playing item.
                stream.setStreamId(Integer.parseInt(item.id));
                stream.setName(item.title);
                stream.setStreamIcon(item.posterUrl);
                stream.setCategoryId(item.get("CategoryId"));
                App.instance.getFavoriteStore().toggle(stream);
                return;
            }
            case 1:
                BrightnessAndVolumeDialog.launch(activity, "BRIGHTNESS");
                return;
            case 2:
                BrightnessAndVolumeDialog.launch(activity, "VOLUME");
                return;
            case 3:
                // The track lists are read from the media view at click time, so the dialog lists
                // the tracks of what is playing now.
                PlayerTrackDialog.launch(activity, activity.getString(R.string.audio_tracks), activity.mediaView.getAudioTracks());
                return;
            case 4:
                PlayerTrackDialog.launch(activity, activity.getString(R.string.video_tracks), activity.mediaView.getVideoTracks());
                return;
            case 5:
                activity.startActivity(new Intent(activity, PlayerPlaybackSpeedDialog.class));
                return;
            case 6:
                // The extras pass the current text tracks, the title and the subtitle on/off state
                // and size, so the subtitles screen opens with the player's present settings.
                activity.subtitlesLauncher.M(new Intent(activity, PlayerSubtitlesActivity.class)
                        .putExtra("SUBTITLE_TRACKS", activity.mediaView.getTextTracks()).putExtra("STREAM_NAME", item.title)
                        .putExtra("SUBTITLE_ENABLED", activity.mediaView.subtitleEnabled).putExtra("SUBTITLE_SIZE", activity.mediaView.subtitleSize));
                return;
            case 7:
            case 12:
                // manualSwitch is true only while playNext runs and is reset right after it
                // returns.
                activity.manualSwitch = true;
                activity.playNext();
                activity.manualSwitch = false;
                return;
            case 8:
            case 13:
                // As for next: the flag is raised only around the playPrevious call.
                activity.manualSwitch = true;
                activity.playPrevious();
                activity.manualSwitch = false;
                return;
            case 9:
                activity.finish();
                return;
            case 10:
                activity.startActivity(new Intent(activity, PlayerAspectRatioDialog.class));
                return;
            // Mode 11 and any mode number not handled above open the movie browser. VOD_ID, parsed
            // like the favorite id, and CATEGORY_ID place it at the playing movie's category.
            default: {
                Intent intent = new Intent(activity, PlayerVodBrowserDialog.class);
                intent.putExtra("VOD_ID", Integer.parseInt(item.id));
                intent.putExtra("CATEGORY_ID", item.get("CategoryId"));
                activity.startActivity(intent);
            }
        }
    }
}
