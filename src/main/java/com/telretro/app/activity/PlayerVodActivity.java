/*
 * Runs video-on-demand playback on top of ActivityCore: it wires the VOD controller's buttons to
 * PlayerClickListener actions, shows the current item's title, poster and favorite state, and
 * mirrors MediaView callbacks (aspect ratio, track details, speed) into the controller labels.
 * Views found in setupControllerLayout are kept in fields that later callbacks and onCreate read,
 * so onCreate's hiding of the next/previous buttons depends on it having already run during
 * super.onCreate. onCreate also registers actionReceiver for track, speed, current-item and
 * favorite broadcasts, and asks the category loader for the playlist's category. When the activity
 * is really finishing, onDestroy starts an async catalog search that records watch history for the
 * playing item.
 */
package com.telretro.app.activity;

import app.receivers.ReceiverCompat;
import app.receivers.ReceiverHandler;

import app.listeners.PlayerClickListener;
import app.listeners.PlayerActivityResultListener;
import app.listeners.PlayerStatsUpdater;
import app.listeners.StreamLoadCallback;
import app.listeners.WatchHistoryCallback;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.logicyel.mediaview.MediaView;
import com.garmenix.lib.api.model.Subtitle;
import com.telretro.app.App;
import com.telretro.app.R;

import contracts.ResultContract;

import imaging.ImageRequest;

import app.player.ActivityCore;
import app.player.PlaybackItem;
import app.player.TrackInfo;

import app.catalog.AppSession;
import app.catalog.CatalogSearch;
import app.catalog.StreamRepository;

public class PlayerVodActivity extends ActivityCore
{
    /**
     * Selector value given to the favorite button's PlayerClickListener.
     */
    public static final int DEFAULT_FLAG = 0;

    public ImageView favoriteButton;
    public TextView bitrateText;
    public View playNextButton;
    public View playPrevButton;
    public TextView videoInfoText;
    public TextView audioInfoText;
    public TextView speedText;

    /**
     * Built in the instance initializer and registered in onCreate for the seven actions listed
     * there.
     */
    public final ReceiverHandler actionReceiver;
    /** Starts the subtitles screen, whose choice PlayerActivityResultListener 1 applies. */
    public final e.g_2 subtitlesLauncher;

    {
        //@formatter:off
        u(new PlayerActivityResultListener(this, 0), new ResultContract(1));
        // Both registrations run in the instance initializer, so they happen during construction,
        // before onCreate; the two listeners share one contract type and differ only by selector 0
        // and 1.
        subtitlesLauncher = u(new PlayerActivityResultListener(this, 1), new ResultContract(1));
        //@formatter:on
        actionReceiver = new ReceiverHandler(4, this, false);
    }

    @Override
    public final void onPlayerInitialized()
    {

    }

    @Override
    public final void bindContent(PlaybackItem playbackInfo)
    {
        // The base class binds first; the lookups below only overlay VOD-specific title, poster
        // and favorite views, and each is skipped when the controller layout lacks it.
        super.bindContent(playbackInfo);

        TextView vodName = mediaView.findViewById(R.id.vodName);
        if (vodName != null)
        {
            vodName.setText(playbackInfo.title);
            // Selecting the title view is what lets a marquee-ellipsized TextView scroll a long
            // name.
            vodName.setSelected(true);
        }

        ImageView vodPoster = mediaView.findViewById(R.id.vodPoster);
        if (vodPoster != null)
        {
            // A null or whitespace-only poster URL never reaches the image loader; the bundled
            // default poster is shown directly.
            if (playbackInfo.posterUrl == null || playbackInfo.posterUrl.trim().isEmpty())
            {
                vodPoster.setImageResource(R.drawable.default_poster);
            }
            else
            {
                ImageRequest request = App.instance.getImageLoader()
                        .load(playbackInfo.posterUrl);
                request.noFade = true;
                // Placeholder and error use the same default poster, so the view shows that image
                // while loading and after a failed load.
                request.placeholder(R.drawable.default_poster);
                request.error(R.drawable.default_poster);
                request.into(vodPoster);
            }
        }
        // Refreshed on every bind so the heart icon follows the newly bound item.
        updateFavoriteIcon();
    }

    @Override
    public final void setupControllerLayout()
    {
        // The VOD controller layout has to be in place before any of the lookups below, because
        // they all search it.
        mediaView.setControllerLayout(R.layout.layout_media_view_controller_vod);
        mediaView.findViewById(R.id.btnQuit)
                .setOnClickListener(new PlayerClickListener(this, 9));

        favoriteButton = mediaView.findViewById(R.id.btnFavorite);
        bitrateText = mediaView.findViewById(R.id.txtBitrate);
        videoInfoText = mediaView.findViewById(R.id.btnVideo);
        audioInfoText = mediaView.findViewById(R.id.btnAudio);
        speedText = mediaView.findViewById(R.id.btnSpeed);

        playNextButton = mediaView.findViewById(R.id.btnPlayNext);
        playPrevButton = mediaView.findViewById(R.id.btnPlayPrev);

        // Next/previous are shown only when the playlist has at least two items; a null, empty or
        // single-item playlist hides them.
        if (playlist != null && !playlist.isEmpty() && playlist.size() > 1)
        {
            playNextButton.setVisibility(View.VISIBLE);
            playPrevButton.setVisibility(View.VISIBLE);
            playNextButton.setOnClickListener(new PlayerClickListener(this, 12));
            playPrevButton.setOnClickListener(new PlayerClickListener(this, 13));
        }
        else
        {
            playNextButton.setVisibility(View.GONE);
            playPrevButton.setVisibility(View.GONE);
        }

        // Looked up again from the activity's own hierarchy, replacing the reference taken from
        // the controller above.
        favoriteButton = findViewById(R.id.btnFavorite);
        favoriteButton.setOnClickListener(new PlayerClickListener(this, DEFAULT_FLAG));
        findViewById(R.id.btnBrightness).setOnClickListener(new PlayerClickListener(this, 1));
        findViewById(R.id.btnVolume).setOnClickListener(new PlayerClickListener(this, 2));
        audioInfoText.setOnClickListener(new PlayerClickListener(this, 3));
        videoInfoText.setOnClickListener(new PlayerClickListener(this, 4));
        speedText.setOnClickListener(new PlayerClickListener(this, 5));
        findViewById(R.id.btnSubtitle).setOnClickListener(new PlayerClickListener(this, 6));

        findViewById(R.id.btnRatio).setOnClickListener(new PlayerClickListener(this, 10));

        TextView moviesButton = findViewById(R.id.btnStreams);
        moviesButton.setText("Movies");
        moviesButton.setOnClickListener(new PlayerClickListener(this, 11));
    }

    public final void updateFavoriteIcon()
    {
        PlaybackItem playbackInfo = getCurrentItem();
        if (playbackInfo == null)
        {
            return;
        }
        // streamId is stored as text; a non-numeric value makes parseInt throw
        // NumberFormatException, so a bound item needs a numeric id.
        int streamId = Integer.parseInt(playbackInfo.id);
        // Favorites are keyed by numeric id plus the "VOD" type, so the same id under another type
        // doesn't count.
        if (App.instance.getFavoriteStore().containsStreamId(streamId, "VOD"))
            favoriteButton.setImageResource(R.drawable.ic_favorite_primary_20);
        else
            favoriteButton.setImageResource(R.drawable.ic_favorite_outline_20);
    }

    public final void applyTracks(TrackInfo subtitle, TrackInfo audio, TrackInfo video)
    {
        if (subtitle != null)
        {
            // A track whose source is a Subtitle is an external text file and goes through
            // setExternalTextTrack; any other track is selected from the media's own tracks.
            if (subtitle.value instanceof Subtitle)
            {
                mediaView.setExternalTextTrack(subtitle);
            }
            else
            {
                mediaView.setTrack(subtitle);
            }
            // The case-insensitive name check turns subtitles off when, for example, the chosen
            // entry is named "Off", and on for a name like "English".
            mediaView.setSubtitleEnabled(!subtitle.getName()
                    .toLowerCase()
                    .contains("off"));
        }
        if (audio != null)
            mediaView.setTrack(audio);
        if (video != null)
            mediaView.setTrack(video);
    }

    @Override
    public final void onStatsUpdate(MediaView view, final float ratio)
    {
        // The ratio is handed to PlayerStatsUpdater (mode 2) through runOnUiThread so the views
        // change on the UI thread.
        runOnUiThread(new PlayerStatsUpdater(this, ratio, view, 2));
    }

    @Override
    public final void onPrepared(MediaView view)
    {
        updateTrackInfo(view);
    }

    @Override
    public final void updateTrackInfo(MediaView view)
    {
        // Shows the frame size as width x height, e.g. 1920 and 1080 give "1920x1080".
        videoInfoText.setText(view.getCurrentVideoWidth() + "x" + view.getCurrentVideoHeight());
        audioInfoText.setText(view.getCurrentAudioTrack()
                .getName());
    }

    @Override
    public final void onPlaybackSpeedChanged(float speed)
    {
        // A float speed of 1.5 shows as "1.5x", and normal speed shows as "1.0x".
        speedText.setText(speed + "x");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ACTION_ASPECT_RATIO_UPDATE");
        filter.addAction("BROADCAST_ACTION_TEXT_TRACK_UPDATE");
        filter.addAction("BROADCAST_ACTION_AUDIO_TRACK_UPDATE");
        filter.addAction("BROADCAST_ACTION_VIDEO_TRACK_UPDATE");
        filter.addAction("BROADCAST_ACTION_PLAYBACK_SPEED_UPDATE");
        filter.addAction("BROADCAST_ACTION_CURRENT_VOD_UPDATE");
        filter.addAction("ACTION_FAVORITE_LOAD");

        // From Android 13 (TIRAMISU) registration goes through ReceiverCompat; older versions use
        // the plain registerReceiver overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            ReceiverCompat.registerReceiver(this, actionReceiver, filter);
        }
        else
        {
            registerReceiver(actionReceiver, filter);
        }
        if (playlist != null && !playlist.isEmpty())
        {
            // The category comes from the first playlist item only, which assumes the whole
            // playlist shares it.
            String categoryId = playlist.get(0)
                    .get("CategoryId");

            // Next/previous stay hidden while the category loads; StreamLoadCallback (mode 1) gets
            // the result.
            playNextButton.setVisibility(View.GONE);
            playPrevButton.setVisibility(View.GONE);
            App.instance.getEpgService()
                    .getVodStreams(categoryId, new StreamLoadCallback(this, 1));
        }
    }


    @Override
    public final void onDestroy()
    {
        // A configuration change such as rotation recreates the activity, so history is only
        // recorded when the activity is really going away.
        if (!isChangingConfigurations())
        {
            AppSession session = App.instance.getSession();
            if (session != null)
                try
                {
                    PlaybackItem playingContent = mediaView.getPlayingContent();
                    StreamRepository repository = App.instance.getStreamRepository();
                    // The category search (kind 6) runs off the UI thread and WatchHistoryCallback
                    // saves the playing item under the session; any exception, for example from a
                    // null playing item, is swallowed so teardown still reaches super.onDestroy.
                    StreamRepository.runAsync(this, new CatalogSearch(repository, playingContent.get("CategoryId"), 6), new WatchHistoryCallback(playingContent, session, 1));
                }
                catch (Exception ignored)
                {

                }
        }
        unregisterReceiver(actionReceiver);
        super.onDestroy();
    }
}
