/*
 * Records watch history after a lookup reports whether an item is already stored. When the Boolean
 * result is false, kind 0 copies a SimpleLiveStream into a LiveStreamHistory and sends it with a
 * ServerTask. Any other kind turns a PlaybackItem into a VodStreamHistory and sends it with an
 * ApiTask. Both records carry the session id.
 */
package app.listeners;

import app.catalog.AppSession;
import app.catalog.ResultCallback;
import app.player.PlaybackItem;
import app.tasks.ServerTask;

import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.ApiRequest;
import com.garmenix.lib.api.model.LiveStreamHistory;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.telretro.app.App;

import java.io.Serializable;

public final class WatchHistoryCallback implements ResultCallback {
	public final int kind;
	/**
	 * Holds a SimpleLiveStream for kind 0 and a PlaybackItem for any other kind; the casts in
	 * onResult rely on this pairing.
	 */
	public final Serializable item;
	public final AppSession target;

	public WatchHistoryCallback(Serializable item, AppSession appSession, int kind) {
		this.kind = kind;
		this.item = item;
		this.target = appSession;
	}

	@Override
	public final void onResult(Object result) {
		switch (kind) {
			case 0:
				Boolean bool = (Boolean) result;
				SimpleLiveStream liveStream = (SimpleLiveStream) item;
				if (!bool) {
					LiveStreamHistory liveStreamHistory = new LiveStreamHistory();
					liveStreamHistory.setStreamId(liveStream.getStreamId());
					liveStreamHistory.setName(liveStream.getName());
					liveStreamHistory.setCategoryId(liveStream.getCategoryId());
					liveStreamHistory.setIsAdult(liveStream.getIsAdult());
					liveStreamHistory.setStreamIcon(liveStream.getStreamIcon());
					liveStreamHistory.setEpgChannelId(liveStream.getEpgChannelId());
					liveStreamHistory.setTvArchive(liveStream.getTvArchive());
					ApiClient api = App.instance.getApiClient();
					api.withSession(new ServerTask(api, liveStreamHistory, target.id, 7));
				}
				return;

			default:
				Boolean bool2 = (Boolean) result;
				PlaybackItem playbackItem = (PlaybackItem) item;
				// A record is sent only when position is above 60 and the item is not already
				// recorded. Position is also sent as the watched milliseconds, so 45 is skipped
				// while 90000 is stored.
				if (playbackItem.position > 60 && !bool2) {
					VodStreamHistory vodStreamHistory = new VodStreamHistory();
					// The id is parsed as an int; an id that is not numeric throws
					// NumberFormatException.
					vodStreamHistory.setStreamId(Integer.parseInt(playbackItem.id));
					vodStreamHistory.setName(playbackItem.title);
					vodStreamHistory.setCategoryId(playbackItem.get("CategoryId"));
					vodStreamHistory.setWatchedMilliSeconds(playbackItem.position);
					vodStreamHistory.setTotalMillSeconds(playbackItem.duration);
					vodStreamHistory.setStreamIcon(playbackItem.posterUrl);
					ApiClient vodApi = App.instance.getApiClient();
					vodApi.withSession(new ApiRequest(vodApi, vodStreamHistory, target.id, new DefaultTask(), 8));
				}
		}
	}
}
