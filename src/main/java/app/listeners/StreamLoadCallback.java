/*
 * Routes loader results to one of several screens, chosen by kind, by casting target to the
 * matching type. Kind 0 is a LiveStreamsActivity showing EPG, 1 a PlayerVodActivity building a
 * playlist, 2 an EpgDialog and 3 a PlayerSeasonBrowserDialog. Each override acts only for the
 * kinds it lists and ignores the rest. A kind must therefore be paired with a target of the right
 * type, or the cast throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.player.ActivityCore;
import app.player.PlaybackItem;
import app.callbacks.SeriesInfoCallback;
import com.logicyel.xtream.api.model.VodStream;
import com.logicyel.xtream.api.model.seriesInfo.Episode;
import com.logicyel.xtream.api.model.seriesInfo.SeriesInfo;
import com.telretro.app.R;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlayerVodActivity;
import com.telretro.app.dialog.player.EpgDialog;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class StreamLoadCallback extends SeriesInfoCallback {

	public final int kind;
	public final h.h_2 target;

	public StreamLoadCallback(h.h_2 activity, int kind) {
		super();
		this.kind = kind;
		this.target = activity;
	}

	@Override
	public void onFinished() {
		// Only kinds 2 and 3 have a loading indicator to clear; for other kinds the end of loading
		// does nothing.
		switch (kind) {
			case 2:
				EpgDialog epgDialog = (EpgDialog) this.target;
				epgDialog.showLoading(false);
				return;
			case 3:
				PlayerSeasonBrowserDialog playerSeasonBrowserDialog = (PlayerSeasonBrowserDialog) target;
				playerSeasonBrowserDialog.setLoading(false);
				return;
		}
	}

	@Override
	public void onFailure(int code, Throwable error) {
		switch (kind) {
			case 0:
				LiveStreamsActivity liveStreamsActivity = (LiveStreamsActivity) target;
				liveStreamsActivity.epgStatusText.setText(liveStreamsActivity.getString(R.string.no_epg_available));
				return;
		}
	}

	@Override
	public void onEpgLoaded(List list) {
		switch (kind) {
			case 0:
				LiveStreamsActivity liveStreamsActivity = (LiveStreamsActivity) target;
				// An empty EPG hides the grid with INVISIBLE, which keeps its space, and clears
				// the adapter so that earlier programmes do not stay on screen.
				if (list.size() == 0) {
					liveStreamsActivity.epgStatusText.setText(liveStreamsActivity.getString(R.string.no_epg_available));
					liveStreamsActivity.epgGrid.setVisibility(View.INVISIBLE);
					liveStreamsActivity.epgAdapter.setItems(new ArrayList());
				} else {
					// The list is reversed in place before display, so the list the caller passed
					// in changes order too.
					Collections.reverse(list);
					liveStreamsActivity.epgStatusText.setText("");
					liveStreamsActivity.epgGrid.setVisibility(View.VISIBLE);
					liveStreamsActivity.epgAdapter.setItems(list);
					// The selection is cleared first. The grid then scrolls to the current
					// programme when findNowPlaying gives an index of zero or more. Any
					// exception in that lookup leaves the grid where it was.
					liveStreamsActivity.epgAdapter.setSelectedPosition(-1);
					try {
						int intValue = ((Integer) liveStreamsActivity.epgAdapter.findNowPlaying().first).intValue();
						if (intValue >= 0) {
							liveStreamsActivity.epgGrid.setSelection(intValue);
						}
					} catch (Exception unused) {
					}
					// The controller info is refreshed only while the controller layout is
					// visible, so new EPG data shows there at once.
					if (liveStreamsActivity.controllerLayout.getVisibility() == View.VISIBLE) {
						liveStreamsActivity.updateControllerInfo();
						return;
					}
					return;
				}
				break;
			case 2:
				EpgDialog epgDialog = (EpgDialog) target;
				epgDialog.adapter.setItems(list);
				return;
		}
	}

	@Override
	public void onSeriesInfoLoaded(SeriesInfo seriesInfo) {
		switch (kind) {
			case 3:
				PlayerSeasonBrowserDialog playerSeasonBrowserDialog = (PlayerSeasonBrowserDialog) this.target;
				LinkedHashMap<String, List<Episode>> episodes = seriesInfo.getEpisodes();
				playerSeasonBrowserDialog.setSeasons(episodes);
				return;
		}
	}

	@Override
	public void onVodStreamsLoaded(List list) {
		switch (kind) {
			case 1:
				PlayerVodActivity playerVodActivity = (PlayerVodActivity) this.target;
				if (list == null || list.isEmpty()) {
					playerVodActivity.playNextButton.setVisibility(View.GONE);
					playerVodActivity.playPrevButton.setVisibility(View.GONE);
				} else {

					// Each VodStream becomes a PlaybackItem with its id as a string, its poster
					// and a CategoryId extra. WatchHistoryCallback later reads that extra and
					// parses the id back to an int.
					ArrayList items = new ArrayList();
					for (VodStream vodStream : (List<VodStream>) list) {
						PlaybackItem item = new PlaybackItem(String.valueOf(vodStream.getId()),vodStream.getName(),vodStream.getUrl());
						item.posterUrl = vodStream.getPoster();
						item.put("CategoryId",vodStream.getCategoryId());
						items.add(item);
					}
					// The shared playlistItems list is replaced and currentIndex is reset to -1
					// before any next or previous click.
					ActivityCore.playlist = items;
					playerVodActivity.position = -1;
					// The next and previous buttons are shown and wired only when there are two or
					// more streams. A single stream leaves them as they were, neither shown nor
					// hidden here.
					if (list.size() > 1) {
						playerVodActivity.playNextButton.setVisibility(View.VISIBLE);
						playerVodActivity.playPrevButton.setVisibility(View.VISIBLE);
						playerVodActivity.playNextButton.setOnClickListener(new PlayerClickListener(playerVodActivity,7));
						playerVodActivity.playPrevButton.setOnClickListener(new PlayerClickListener(playerVodActivity,8));
					}
				}
		}
	}

}
