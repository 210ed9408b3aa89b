/*
 * Applies the choices returned by player settings screens to the episode or movie player. Mode 0
 * reads the selected audio and video tracks; any other mode reads the subtitle track, its size and
 * the enabled flag. Both branches ignore any result other than RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.player.TrackInfo;
import activityresult.ActivityResult;

@SuppressWarnings("all")
public final class PlayerActivityResultListener implements activityresult.ActivityResultListener {

    public final int mode;
    public final app.player.ActivityCore activity;

    public PlayerActivityResultListener(app.player.ActivityCore activity, int mode) { this.mode=mode; this.activity=activity; }

        @Override
        public final void handleActivityResult(final Object o) {

            final ActivityResult result = (ActivityResult) o;

            switch (mode) {
                case 0: {
                    if (result.resultCode == Activity.RESULT_OK) {

                        final Intent d = result.data;
                        TrackInfo audio = null;

                        // A missing extra yields null, and any exception leaves null, so
                        // applyTracks may get null for either track.
                        try {
                            audio = (TrackInfo) d.getParcelableExtra("SELECTED_AUDIO_TRACK");
                        } catch (Exception ignored) {
                        }

                        TrackInfo video = null;

                        try {
                            video = (TrackInfo) d.getParcelableExtra("SELECTED_VIDEO_TRACK");
                        } catch (Exception ignored) {
                        }

                        // The first argument takes the subtitle track in the other branch; here it
                        // is null and only audio and video are passed.
                        activity.applyTracks(null, audio, video);
                    }
                    return;
                }
                default: {
                    if (result.resultCode == Activity.RESULT_OK) {

                        final Intent d = result.data;
                        TrackInfo subtitle = (TrackInfo) d.getParcelableExtra("SELECTED_SUBTITLE_TRACK");
                        // Size defaults to 10 when absent; enabled defaults to false, so a result
                        // without that extra turns subtitles off.
                        int subtitleSize = d.getIntExtra("SELECTED_SUBTITLE_SIZE", 10);
                        boolean subtitleEnabled = d.getBooleanExtra("SUBTITLE_ENABLED", false);

                        // Track and size are applied only when enabled, but the enabled flag is
                        // always set, so turning subtitles off leaves track and size untouched
                        // here.
                        if (subtitleEnabled) {
                            activity.applyTracks(subtitle, null, null);
                            activity.mediaView.setSubtitleSize(subtitleSize);
                        }
                        activity.mediaView.setSubtitleEnabled(subtitleEnabled);
                    }
                    return;
                }
            }
        }

    }
