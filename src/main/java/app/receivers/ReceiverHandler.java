/*
 * The app's broadcast receiver; kind picks the screen it serves. Kind 0 turns the app-wide events
 * into BaseActivity hooks, kind 1 hands any broadcast to a list screen's onBroadcastReceived, and
 * kind 2 applies the in-player dialogs' choices (channel, aspect ratio, tracks) to the live screen,
 * and kinds 3 and 4 apply them (aspect ratio, speed, next movie or episode, tracks) to a player
 * and redraw its favourite heart once the favourites are loaded again.
 */
package app.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.player.ActivityCore;
import app.player.PlaybackItem;
import app.player.TrackInfo;
import app.ui.base.BaseActivity;

import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.logicyel.xtream.api.model.seriesInfo.Episode;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlayerEpisodesActivity;
import com.telretro.app.activity.PlayerVodActivity;

/**
 * kind decides both how target is cast and which actions are acted on, so the kind given must
 * match the activity's class or the first broadcast throws ClassCastException.
 */
public final class ReceiverHandler extends BroadcastReceiver {
    /** The actions a kind-0 handler listens to. */
    public static final String[] EVENT_ACTIONS = {"ACTION_FAVORITE_UPDATE", "ACTION_FAVORITE_LOAD",
            "ACTION_SIMPLE_LIVE_LOADED", "ACTION_SIMPLE_VOD_LOADED", "ACTION_SIMPLE_SERIES_LOADED"};

    /**
     * Kinds 0 and 1 expect a BaseActivity, 2 a LiveStreamsActivity, and any other value an
     * ActivityCore.
     */
    public final int kind;
    public final Activity target;

    /** The flag is false at every call site and unused. */
    public ReceiverHandler(int kind, Activity target, boolean unused) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are dropped before target is cast.
        if (action == null) {
            return;
        }
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) target;
                switch (action) {
                    case "ACTION_SIMPLE_LIVE_LOADED":
                        activity.onLiveUpdate(intent);
                        // Each load action calls its type's hook first and then the shared
                        // onStreamsLoaded, so a screen overriding only onStreamsLoaded hears about
                        // all three types.
                        activity.onStreamsLoaded(intent);
                        break;
                    case "ACTION_SIMPLE_VOD_LOADED":
                        activity.onVodUpdate(intent);
                        activity.onStreamsLoaded(intent);
                        break;
                    case "ACTION_SIMPLE_SERIES_LOADED":
                        activity.onSeriesUpdate(intent);
                        activity.onStreamsLoaded(intent);
                        break;
                    // Both favourite actions end here, as does any other action that reaches a
                    // kind-0 receiver.
                    default:
                        activity.onFavoritesChanged(intent);
                }
                return;
            }
            case 1:
                ((BaseActivity) target).onBroadcastReceived(intent);
                return;
            case 2: {
                LiveStreamsActivity activity = (LiveStreamsActivity) target;
                // The TRACK extra is read once for every action, even those that ignore it, and is
                // null when the Intent carries no extras.
                Object extra = extra(intent);
                switch (action) {
                    case "BROADCAST_ACTION_CURRENT_CHANNEL_UPDATE":
                        // CONTENT must hold a SimpleLiveStream; the live screen switches channel
                        // through playStream.
                        activity.playStream((SimpleLiveStream) intent.getSerializableExtra("CONTENT"));
                        break;
                    case "BROADCAST_ACTION_ASPECT_RATIO_UPDATE":
                        // A missing ASPECT_RATIO extra gives 0f, which is passed on unchanged.
                        activity.mediaView.setAspectRatio(intent.getFloatExtra("ASPECT_RATIO", 0f));
                        break;
                    case "BROADCAST_ACTION_TEXT_TRACK_UPDATE":
                        activity.applyTracks((TrackInfo) extra, null, null);
                        break;
                    case "BROADCAST_ACTION_AUDIO_TRACK_UPDATE":
                        activity.applyTracks(null, (TrackInfo) extra, null);
                        break;
                    case "BROADCAST_ACTION_VIDEO_TRACK_UPDATE":
                        activity.applyTracks(null, null, (TrackInfo) extra);
                        break;
                }
                return;
            }
            // Every kind other than 0, 1 and 2 is handled here; the favourite case below then
            // tells the two player types apart.
            default: {
                ActivityCore player = (ActivityCore) target;
                switch (action) {
                    case "BROADCAST_ACTION_ASPECT_RATIO_UPDATE":
                        player.mediaView.setAspectRatio(intent.getFloatExtra("ASPECT_RATIO", 0f));
                        break;
                    case "BROADCAST_ACTION_PLAYBACK_SPEED_UPDATE":
                        // Without the extra the speed is 1f, normal speed; MediaView applies it
                        // before the screen's hook is told.
                        float speed = intent.getFloatExtra("PLAYBACK_SPEED", 1f);
                        player.mediaView.setPlaybackSpeed(speed);
                        player.onPlaybackSpeedChanged(speed);
                        break;
                    case "BROADCAST_ACTION_CURRENT_VOD_UPDATE": {
                        SimpleVodStream vod = (SimpleVodStream) intent.getSerializableExtra("CONTENT");
                        // The item's id is the text form of the stream id, so ActivityCore.indexOf
                        // can find it in the playlist by id; its position stays 0, and playItem
                        // saves the history of the item being left first.
                        PlaybackItem item = new PlaybackItem(String.valueOf(vod.getId()), vod.getName(), vod.getUrl());
                        item.posterUrl = vod.getPoster();
                        item.put("CategoryId", vod.getCategoryId());
                        player.playItem(item);
                        break;
                    }
                    case "BROADCAST_ACTION_CURRENT_EPISODE_UPDATE": {
                        Episode episode = (Episode) intent.getSerializableExtra("CONTENT");
                        // Season and episode numbers are stored as text extras, the form
                        // PlaybackItem keeps them in.
                        PlaybackItem item = new PlaybackItem(episode.getId(), episode.getTitle(), episode.getUrls());
                        item.put("Season", String.valueOf(episode.getSeason()));
                        item.put("Episode", String.valueOf(episode.getEpisodeNum()));
                        player.playItem(item);
                        break;
                    }
                    case "ACTION_FAVORITE_LOAD":
                        // Kind 3 is the episode player; every other kind reaching here is treated
                        // as the VOD player.
                        if (kind == 3) {
                            ((PlayerEpisodesActivity) player).updateFavoriteIcon();
                        } else {
                            ((PlayerVodActivity) player).updateFavoriteIcon();
                        }
                        break;
                    case "BROADCAST_ACTION_TEXT_TRACK_UPDATE":
                        player.applyTracks((TrackInfo) extra(intent), null, null);
                        break;
                    case "BROADCAST_ACTION_AUDIO_TRACK_UPDATE":
                        player.applyTracks(null, (TrackInfo) extra(intent), null);
                        break;
                    case "BROADCAST_ACTION_VIDEO_TRACK_UPDATE":
                        player.applyTracks(null, null, (TrackInfo) extra(intent));
                        break;
                }
            }
        }
    }

    /**
     * getExtras() is checked first because it is null for an Intent without extras.
     */
    private static Object extra(Intent intent) {
        return intent.getExtras() == null ? null : intent.getExtras().get("TRACK");
    }
}
