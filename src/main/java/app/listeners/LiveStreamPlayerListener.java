/*
 * Forwards MediaView player events to a LiveStreamsActivity. Stats updates are posted to the UI
 * thread through a PlayerStatsUpdater. A playback state change either refreshes the controller
 * info or calls onResume. Preparation and track changes relabel the video and audio buttons.
 */
package app.listeners;

import app.player.MediaViewListener;
import com.logicyel.mediaview.MediaView;
import com.telretro.app.activity.LiveStreamsActivity;

public final class LiveStreamPlayerListener implements MediaViewListener {
	public final LiveStreamsActivity activity;

	public LiveStreamPlayerListener(LiveStreamsActivity liveStreamsActivity) {
		this.activity = liveStreamsActivity;
	}

	@Override
	public final void onStatsUpdate(MediaView mediaView, float fps) {
		// The updater is built here and posted with runOnUiThread, so the view update runs on the
		// main thread.
		PlayerStatsUpdater updater = new PlayerStatsUpdater(this,fps,mediaView,0);
		this.activity.runOnUiThread(updater);
	}

	@Override
	public final void onPlaybackStateChanged(boolean playing) {
		if (playing) {
			this.activity.updateControllerInfo();
		} else {
			this.activity.onResume();
		}
	}

	@Override
	public final void onPrepared(MediaView mediaView) {
		// Preparation reuses the track-change path. The buttons then show the resolution, such as
		// 1920x1080, and the audio track label as soon as playback is ready.
		onTracksChanged(mediaView);
	}

	@Override
	public final void onTracksChanged(MediaView mediaView) {
		LiveStreamsActivity liveStreamsActivity = activity;
		liveStreamsActivity.videoButton.setText(mediaView.getCurrentVideoWidth() + "x" + mediaView.getCurrentVideoHeight());
		liveStreamsActivity.audioButton.setText(mediaView.getCurrentAudioTrack().getName());
	}
}
