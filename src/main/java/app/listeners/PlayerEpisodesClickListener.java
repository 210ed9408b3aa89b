/*
 * Handles the control buttons of the episode player, with mode selecting the action. Volume,
 * brightness, audio, video and subtitle pickers, playback speed and aspect ratio open as dialogs
 * or dialog activities. Other modes play the next or previous episode, close the player, open the
 * season browser or toggle the series as a favorite. The season browser reads the static
 * currentSeries and the activity's current playback item, so both must be set before that button
 * is used.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.logicyel.xtream.api.model.SimpleSeries;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.PlayerEpisodesActivity;
import com.telretro.app.dialog.player.BrightnessAndVolumeDialog;
import com.telretro.app.dialog.player.PlayerAspectRatioDialog;
import com.telretro.app.dialog.player.PlayerPlaybackSpeedDialog;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;
import com.telretro.app.dialog.player.PlayerTrackDialog;
import app.player.PlaybackItem;
import app.player.TrackInfo;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class PlayerEpisodesClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final com.telretro.app.activity.PlayerEpisodesActivity activity;

    public PlayerEpisodesClickListener(com.telretro.app.activity.PlayerEpisodesActivity activity, int mode) { this.mode=mode; this.activity=activity; }

        @Override
        public final void onClick(final View v) {

            switch (mode) {
                case 0:
                    BrightnessAndVolumeDialog.launch(activity, "VOLUME");
                    return;
                case 1:
                    PlayerTrackDialog.launch(activity, activity.getString(R.string.audio_tracks), activity.mediaView.getAudioTracks());
                    return;
                case 2:
                    PlayerTrackDialog.launch(activity, activity.getString(R.string.video_tracks), activity.mediaView.getVideoTracks());
                    return;
                case 3:
                    activity.startActivity(new Intent(activity, PlayerPlaybackSpeedDialog.class));
                    return;
                case 4: {
                    ArrayList<TrackInfo> textTracks = activity.mediaView.getTextTracks();
                    // Empty entry at the top of the subtitle list
                    textTracks.add(0, new TrackInfo());
                    // With the added entry, the dialog lists one more row than the player has text
                    // tracks, starting at index 0.
                    PlayerTrackDialog.launch(activity, activity.getString(R.string.available_subtitles), textTracks);
                    return;
                }
                // Modes 5 and 10 both play next, and 6 and 11 both play previous, so two buttons
                // can share one action.
                case 5:
                case 10:
                    // manualSwitch is true only around the playNext call, so code reached from it
                    // can tell a button press from an automatic advance.
                    activity.manualSwitch = true;
                    activity.playNext();
                    activity.manualSwitch = false;
                    return;
                case 6:
                case 11:
                    activity.manualSwitch = true;
                    activity.playPrevious();
                    activity.manualSwitch = false;
                    return;
                case 7:
                    activity.finish();
                    return;
                case 8:
                    activity.startActivity(new Intent(activity, PlayerAspectRatioDialog.class));
                    return;
                case 9: {
                    // The static currentSeries must be non-null here, or this throws
                    // NullPointerException.
                    final int seriesId = PlayerEpisodesActivity.currentSeries.getSeriesId();
                    final String poster = PlayerEpisodesActivity.currentSeries.getPoster();
                    PlaybackItem currentItem = activity.getCurrentItem();

                    if (currentItem != null) {

                        // The season is read from the item's extras as a string and passed on
                        // unchanged.
                        final String season = currentItem.get("Season");
                        final Intent intent
                                = new Intent(activity, PlayerSeasonBrowserDialog.class);
                        intent.putExtra("SERIES_POSTER", poster);
                        intent.putExtra("SERIES_ID", seriesId);
                        intent.putExtra("SEASON", season);
                        // The item id is parsed as an int; a non-numeric id throws
                        // NumberFormatException before the browser opens.
                        final int episodeId = Integer.parseInt(currentItem.id);
                        intent.putExtra("EPISODE_ID", String.valueOf(episodeId));
                        activity.startActivity(intent);
                    }
                    return;
                }
                case 12: {
                    // The favorite is the series being played, not the episode.
                    SimpleSeries series = PlayerEpisodesActivity.currentSeries;
                    App.instance.getFavoriteStore().toggle(series);
                    return;
                }
                // Any other mode, 13 included, shows the brightness control.
                default:
                    BrightnessAndVolumeDialog.launch(activity, "BRIGHTNESS");
                    return;
            }
        }

    }
