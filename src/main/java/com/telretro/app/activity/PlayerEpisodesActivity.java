/*
 * Plays the episodes of one series, with the series held in the static currentSeries and the
 * episode list in the inherited playlist. onCreate checks the series, registers headsetReceiver
 * for the player's broadcast actions and asks the EpgService for series info along with the current
 * item's season. showEpisodes turns fetched episodes into playback items tagged "Season" and
 * "Episode", which saveHistory later reads back to report progress. setupControllerLayout wires
 * the controller buttons to PlayerEpisodesClickListener instances told apart by an integer code,
 * and bindContent refreshes the title, poster and favorite icon for each item.
 */
package com.telretro.app.activity;

import app.receivers.ReceiverCompat;
import app.receivers.ReceiverHandler;

import app.listeners.ActivityCallback;
import app.listeners.PlayerActivityResultListener;
import app.listeners.PlayerEpisodesClickListener;
import app.listeners.PlayerStatsUpdater;
import app.listeners.DefaultTask;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.logicyel.mediaview.MediaView;
import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.seriesInfo.Episode;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.ApiRequest;
import com.garmenix.lib.api.model.EpisodeHistory;
import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.Subtitle;
import com.telretro.app.App;
import com.telretro.app.R;

import contracts.ResultContract;

import imaging.ImageRequest;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.misc.FavoriteStore;

import app.player.ActivityCore;
import app.player.PlaybackItem;
import app.player.TrackInfo;

import app.catalog.AppSession;

public class PlayerEpisodesActivity extends ActivityCore {
    /**
     * Shared by all instances and read by most methods: onCreate closes the screen when it is null
     * or its id is 0, and bindContent and saveHistory read its name, poster, ids and cover.
     */
    public static SimpleSeries currentSeries;

    public View nextButton;
    public View prevButton;
    public ImageView favoriteButton;
    public TextView bitrateText;
    public TextView audioText;
    public TextView videoText;
    public TextView speedText;

    /**
     * While true, onPlaybackRestart does nothing instead of starting playback again.
     */
    public boolean restoring;

    /**
     * Built once in the constructor and registered in onCreate for the aspect ratio, track, speed,
     * current episode and favorite broadcast actions.
     */
    public final ReceiverHandler headsetReceiver;

    /**
     * Both result listeners are registered while the activity is being constructed, each with its
     * own ResultContract and its own tag, 0 or 1.
     */
    public PlayerEpisodesActivity() {
        ResultContract contract = new ResultContract(1);
        u(new PlayerActivityResultListener(this, 0), contract);
        ResultContract contract1 = new ResultContract(1);
        u(new PlayerActivityResultListener(this, 1), contract1);
        headsetReceiver = new ReceiverHandler(3, this, false);
    }

    /**
     * Converts episodes, in order, into playback items that keep the episode id, title and URLs
     * and carry the season and episode number as text. A null or empty list leaves the playlist
     * untouched and only hides next and previous. A single episode replaces the playlist but
     * leaves the buttons as they were.
     */
    public static void showEpisodes(PlayerEpisodesActivity activity, List<Episode> episodes) {
        if (episodes != null && !episodes.isEmpty()) {
            ArrayList<PlaybackItem> items = new ArrayList<>();

            for (Episode episode : episodes) {
                PlaybackItem item = new PlaybackItem(String.valueOf(episode.getId()), episode.getTitle(), episode.getUrls());
                item.put("Season", String.valueOf(episode.getSeason()));
                item.put("Episode", String.valueOf(episode.getEpisodeNum()));
                items.add(item);
            }

            // The shared playlist is replaced as a whole, and position becomes -1, which lies
            // outside every index of the new list.
            playlist = items;
            activity.position = -1;

            // Navigation needs at least two episodes; the listener codes 5 and 6 here differ from
            // the 10 and 11 that setupControllerLayout gives the same buttons.
            if (episodes.size() > 1) {
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.prevButton.setVisibility(View.VISIBLE);
                activity.nextButton.setOnClickListener(new PlayerEpisodesClickListener(activity, 5));
                activity.prevButton.setOnClickListener(new PlayerEpisodesClickListener(activity, 6));
            }

        } else {
            activity.nextButton.setVisibility(View.GONE);
            activity.prevButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlaybackRestart() {
        if (this.restoring) return;
        startPlayback();
    }

    @Override
    public final void bindContent(PlaybackItem item) {
        // Base handling runs first; the title and poster are then filled from currentSeries and
        // the item.
        super.bindContent(item);

        TextView titleText = this.mediaView.findViewById(R.id.vodName);
        // The title is the series name, a backslash and the episode title, so "Show" and "Pilot"
        // give "Show \ Pilot".
        if (titleText != null && currentSeries != null) {
            titleText.setText(currentSeries.getName() + " \\ " + item.title);
            titleText.setSelected(true);
        }

        ImageView coverView = this.mediaView.findViewById(R.id.vodPoster);
        if (coverView != null) {
            // A null or whitespace-only poster uses the bundled default without any load.
            // Otherwise the loader cross-fades the image in and shows the default while loading
            // and on error.
            if (currentSeries.getPoster() == null || currentSeries.getPoster().trim().isEmpty()) {
                coverView.setImageResource(R.drawable.default_poster);
            } else {
                ImageRequest request = App.instance.getImageLoader().load(currentSeries.getPoster());
                request.crossFade = true;
                request.placeholder(R.drawable.default_poster);
                request.error(R.drawable.default_poster);
                request.into(coverView);
            }
        }

        updateFavoriteIcon();
    }

    @Override
    public final void setupControllerLayout() {
        // The VOD controller layout is set before any lookup because the buttons below are found
        // inside it.
        this.mediaView.setControllerLayout(R.layout.layout_media_view_controller_vod);
        MediaView mediaView = this.mediaView;

        // Without a series there is nothing to show, so the activity closes before any listener is
        // attached.
        if (currentSeries == null) {
            finish();
            return;
        }

        mediaView.findViewById(R.id.btnQuit).setOnClickListener(new PlayerEpisodesClickListener(this, 7));
        this.favoriteButton = mediaView.findViewById(R.id.btnFavorite);
        this.bitrateText = mediaView.findViewById(R.id.txtBitrate);
        this.audioText = mediaView.findViewById(R.id.btnAudio);
        this.videoText = mediaView.findViewById(R.id.btnVideo);
        this.speedText = mediaView.findViewById(R.id.btnSpeed);

        this.nextButton = mediaView.findViewById(R.id.btnPlayNext);
        this.prevButton = mediaView.findViewById(R.id.btnPlayPrev);
        // Next and previous are shown only when the playlist holds at least two items.
        if (playlist == null || playlist.isEmpty() || playlist.size() <= 1) {
            this.nextButton.setVisibility(View.GONE);
            this.prevButton.setVisibility(View.GONE);
        } else {
            this.nextButton.setVisibility(View.VISIBLE);
            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setOnClickListener(new PlayerEpisodesClickListener(this, 10));
            this.prevButton.setOnClickListener(new PlayerEpisodesClickListener(this, 11));
        }

        this.favoriteButton = findViewById(R.id.btnFavorite);
        this.favoriteButton.setOnClickListener(new PlayerEpisodesClickListener(this, 12));

        findViewById(R.id.btnBrightness).setOnClickListener(
                new PlayerEpisodesClickListener(
                        this,
                        13
                ));
        findViewById(R.id.btnVolume).setOnClickListener(
                new PlayerEpisodesClickListener(
                        this,
                        0
                ));
        this.audioText.setOnClickListener(
                new PlayerEpisodesClickListener(
                        this,
                        1
                ));
        this.videoText.setOnClickListener(
                new PlayerEpisodesClickListener(
                        this,
                        2
                ));
        this.speedText.setOnClickListener(
                new PlayerEpisodesClickListener(
                        this,
                        3
                ));
        findViewById(R.id.btnSubtitle).setOnClickListener(new PlayerEpisodesClickListener(
                this,
                4
        ));
        findViewById(R.id.btnRatio).setOnClickListener(
                new PlayerEpisodesClickListener(
                        this,
                        8
                ));
        // The generic streams button is relabelled for this screen before its listener is
        // attached.
        TextView streamsText = findViewById(R.id.btnStreams);
        streamsText.setText("Episodes");
        streamsText.setOnClickListener(
                new PlayerEpisodesClickListener(
                        this,
                        9
                ));
    }


    /**
     * Checks the series' id against favorites stored under the type "SERIES". A match shows the
     * filled icon and anything else shows the outline.
     */
    public final void updateFavoriteIcon() {
        IBaseStream series = currentSeries;
        FavoriteStore store = App.instance.getFavoriteStore();
        int id = series.getId();
        if (store.containsStreamId(id, "SERIES")) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_primary_20);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorite_outline_20);
        }
    }

    /**
     * Any argument may be null and is then skipped, so callers can apply one, two or all three
     * tracks. A subtitle whose value is a Subtitle object goes to setExternalTextTrack, while any
     * other subtitle track, audio and video go to setTrack.
     */
    public final void applyTracks(TrackInfo subtitle, TrackInfo audio, TrackInfo video) {
        if (subtitle != null) {
            if (subtitle.value instanceof Subtitle) {
                this.mediaView.setExternalTextTrack(subtitle);
            } else {
                this.mediaView.setTrack(subtitle);
            }
        }
        if (audio != null) {
            this.mediaView.setTrack(audio);
        }
        if (video != null) {
            this.mediaView.setTrack(video);
        }
    }

    @Override
    public final void onStatsUpdate(MediaView view, float progress) {
        // The stats update is posted with runOnUiThread because Android views may only be changed
        // on the main thread.
        runOnUiThread(new PlayerStatsUpdater(this, progress, view, 1));
    }

    @Override
    public final void onPlayStateChanged(MediaView view, boolean paused) {
        super.onPlayStateChanged(view, paused);
        // History is sent only when playback resumes, never when it pauses.
        if (paused) return;
        saveHistory(view.getPlayingContent());
    }

    @Override
    public final void onPrepared(MediaView view) {
        updateTrackInfo(view);
    }

    @Override
    public final void updateTrackInfo(MediaView view) {
        // Shows the current frame size as width x height, so 1920 and 1080 give "1920x1080",
        // followed by the label of the current audio track.
        videoText.setText(
                view.getCurrentVideoWidth() + "x" + view.getCurrentVideoHeight());
        audioText.setText(view.getCurrentAudioTrack().getName());
    }

    @Override
    public final void saveHistory(PlaybackItem item) {
        // Nothing is sent for a null item, a position below 60 or a missing series, nor when no
        // session exists.
        if (item == null || item.position < 60L || currentSeries == null) return;

        AppSession session = App.instance.getSession();
        if (session != null) {
            try {
                // The history carries a single entry for the item being played.
                LinkedHashSet<EpisodeHistory> episodes = new LinkedHashSet<>();

                String season = item.get("Season");
                String episode = item.get("Episode");

                episodes.add(
                        new EpisodeHistory(
                                Integer.valueOf(Integer.parseInt("0" + season)),
                                Integer.valueOf(Integer.parseInt("0" + episode)),
                                item.position,
                                item.duration
                        )
                );
                // The series fields come from currentSeries, not from the playback item.
                SeriesHistory seriesHistory = new SeriesHistory();
                seriesHistory.setSeriesId(currentSeries.getSeriesId());
                seriesHistory.setName(currentSeries.getName());
                seriesHistory.setCategoryId(currentSeries.getCategoryId());
                seriesHistory.setCover(currentSeries.getCover());
                seriesHistory.setEpisodes(episodes);

                ApiClient api = App.instance.getApiClient();
                String token = session.id;
                // The request is queued on the API client with the session token rather than sent
                // here. Any exception while building it is caught and ignored, so playback carries
                // on without history.
                api.withSession(new ApiRequest(api, seriesHistory, token, new DefaultTask(), 5));
            } catch (Exception e) {
            }

        }
    }

    @Override
    public final void onPlaybackSpeedChanged(float speed) {
        // A speed of 1.5f is shown as "1.5x".
        speedText.setText(String.valueOf(speed + "x"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This check runs after super.onCreate. An invalid series shows a toast and closes the
        // screen before any receiver is registered or any request is made.
        if (currentSeries == null || currentSeries.getId() == 0) {
            Toast.makeText(this, "Invalid stream", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ACTION_ASPECT_RATIO_UPDATE");
        filter.addAction("BROADCAST_ACTION_TEXT_TRACK_UPDATE");
        filter.addAction("BROADCAST_ACTION_AUDIO_TRACK_UPDATE");
        filter.addAction("BROADCAST_ACTION_VIDEO_TRACK_UPDATE");
        filter.addAction("BROADCAST_ACTION_PLAYBACK_SPEED_UPDATE");
        filter.addAction("BROADCAST_ACTION_CURRENT_EPISODE_UPDATE");
        filter.addAction("ACTION_FAVORITE_LOAD");

        // From API 33 (TIRAMISU) registration goes through ReceiverCompat; earlier versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(
                    this,
                    this.headsetReceiver,
                    filter
            );
        } else {
            registerReceiver(
                    this.headsetReceiver,
                    filter
            );
        }
        // The current item's season tag is passed to the getSeriesInfo callback; getCurrentItem
        // must not be null at this point.
        String season = getCurrentItem().get("Season");

        App.instance.getEpgService().getSeriesInfo(currentSeries.getSeriesId(), new ActivityCallback(this, 1, season));
    }

    @Override
    public final void onDestroy() {
        // The last playing position is reported before the base teardown runs.
        saveHistory(
                mediaView.getPlayingContent()
        );
        isChangingConfigurations();
        // An invalid series closes the screen before its receiver is registered.
        try {
            unregisterReceiver(headsetReceiver);
        } catch (IllegalArgumentException notRegistered) {
        }
        super.onDestroy();
    }
}
