/*
 * Handles clicks on the live-stream screen's player and list controls, one listener instance per
 * control, with kind choosing the action. Every branch works through the shared activity: its
 * mediaView, currentStream and controllerLayout, or by starting dialog activities with extras for
 * them to read. Branches that use currentStream, other than kind 10, read it without a null check.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.dialog.player.BrightnessAndVolumeDialog;
import com.telretro.app.dialog.player.EpgDialog;
import com.telretro.app.dialog.player.PlayerAspectRatioDialog;
import com.telretro.app.dialog.player.PlayerChannelBrowserDialog;
import com.telretro.app.dialog.player.PlayerTrackDialog;

import app.player.PlayerController;

import java.util.LinkedHashMap;

public final class LiveStreamsClickListener implements View.OnClickListener {

    /**
     * Chooses the action: 0 to 13 have their own case, and any larger value refetches the live
     * list.
     */
    public final int kind;

    public final LiveStreamsActivity activity;

    public LiveStreamsClickListener(LiveStreamsActivity liveStreamsActivity, int kind) {
        this.kind = kind;
        this.activity = liveStreamsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveStreamsActivity liveStreamsActivity;
        // Stays empty unless kind 7 manages to read a category id.
        String categoryId = "";
        switch (this.kind) {
            case 0:
                this.activity.mediaView.setFullScreen(false);
                return;
            case 1:
                liveStreamsActivity = this.activity;
                App.instance.getFavoriteStore().toggle(liveStreamsActivity.currentStream);
                return;
            case 2:
                liveStreamsActivity = this.activity;
                BrightnessAndVolumeDialog.launch(liveStreamsActivity, "BRIGHTNESS");
                return;
            case 3:
                liveStreamsActivity = this.activity;
                BrightnessAndVolumeDialog.launch(liveStreamsActivity, "VOLUME");
                return;
            case 4:
                liveStreamsActivity = this.activity;
                PlayerTrackDialog.launch(liveStreamsActivity, liveStreamsActivity.getString(R.string.audio_tracks), liveStreamsActivity.mediaView.getAudioTracks());
                return;
            case 5:
                liveStreamsActivity = this.activity;
                PlayerTrackDialog.launch(liveStreamsActivity, liveStreamsActivity.getString(R.string.video_tracks), liveStreamsActivity.mediaView.getVideoTracks());
                return;
            case 6:
                liveStreamsActivity = this.activity;
                liveStreamsActivity.startActivity(new Intent(liveStreamsActivity, PlayerAspectRatioDialog.class));
                return;
            case 7:
                liveStreamsActivity = this.activity;
                // The stream id is turned into a String here and parsed back with Integer.parseInt
                // for the int CHANNEL_ID extra.
                String streamId = String.valueOf(liveStreamsActivity.currentStream.getStreamId());
                liveStreamsActivity.currentStream.getName();
                liveStreamsActivity.currentStream.getUrls();
                // The category id passes through a one-entry map. If the value is not a String,
                // the cast exception is swallowed and the empty default is sent as CATEGORY_ID.
                LinkedHashMap params = new LinkedHashMap();
                params.put("CategoryId", liveStreamsActivity.currentStream.getCategoryId());
                try {
                    categoryId = (String) params.get("CategoryId");
                } catch (Exception ignored) {
                }
                Intent intent = new Intent(liveStreamsActivity, PlayerChannelBrowserDialog.class);
                intent.putExtra("CHANNEL_ID", Integer.parseInt(streamId));
                intent.putExtra("CATEGORY_ID", categoryId);
                liveStreamsActivity.startActivity(intent);
                return;
            case 8:
                liveStreamsActivity = this.activity;
                // The EPG dialog receives getId() as a String extra, while the channel browser
                // receives getStreamId() as an int.
                String id = String.valueOf(liveStreamsActivity.currentStream.getId());
                String streamName = liveStreamsActivity.currentStream.getName();
                Intent epgIntent = new Intent(liveStreamsActivity, EpgDialog.class);
                epgIntent.putExtra("STREAM_ID", id);
                epgIntent.putExtra("STREAM_NAME", streamName);
                liveStreamsActivity.startActivity(epgIntent);
                return;
            case 9:
                // View.GONE hides the controller and removes it from
                // layout.
                this.activity.controllerLayout.setVisibility(View.GONE);
                return;
            case 10:
                liveStreamsActivity = this.activity;
                // With no current stream the click does nothing. Outside full screen it switches
                // to full screen; in full screen it refreshes the controller info only when
                // controllerLayout is not VISIBLE (0).
                if (liveStreamsActivity.currentStream != null) {
                    PlayerController playerController = liveStreamsActivity.mediaView;
                    if (playerController.fullScreen) {
                        if (liveStreamsActivity.controllerLayout.getVisibility() != View.VISIBLE) {
                            liveStreamsActivity.updateControllerInfo();
                            return;
                        }
                        return;
                    }
                    playerController.setFullScreen(true);
                    return;
                }
                return;
            case 11:
                liveStreamsActivity = this.activity;
                Intent archiveIntent = new Intent(liveStreamsActivity, LiveStreamsActivity.class);
                // Opens a new LiveStreamsActivity with ARCHIVED set to true.
                archiveIntent.putExtra("ARCHIVED", true);
                liveStreamsActivity.startActivity(archiveIntent);
                return;
            case 12:
                this.activity.loadCategoryStreams("", "");
                return;
            case 13:
                liveStreamsActivity = this.activity;
                liveStreamsActivity.showStreamTypePopup(view);
                return;
            default:
                liveStreamsActivity = this.activity;
                // Results of the LIVE list fetch are delivered to a ListResultCallback of kind 1
                // bound to this activity.
                App.instance.getFavoriteStore().loadFavorites("LIVE", new ListResultCallback(liveStreamsActivity, 1));
                return;
        }
    }
}
