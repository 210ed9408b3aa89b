/*
 * Runs one small UI step on a LiveStreamsActivity, chosen by kind, so that it can be posted as a
 * Runnable. Kinds 0 and 5, and any unlisted value, hide the controller; kinds 1, 2 and 6 focus the
 * stream list; 3 shows the EPG loading text; 4 requests the short EPG; 7 focuses the video button.
 */
package app.listeners;

import android.view.View;

import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.LiveStreamsActivity;

import app.catalog.AppSession;
import app.service.EpgApi;
import app.service.EpgCallback;
import app.service.EpgService;

public final class LiveStreamsTask implements Runnable {
    public final int kind;
    public final LiveStreamsActivity activity;

    public LiveStreamsTask(LiveStreamsActivity liveStreamsActivity, int kind) {
        this.kind = kind;
        this.activity = liveStreamsActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                                    activity.controllerLayout.setVisibility(View.GONE);
                break;
            case 1: case 2:
                                    activity.streamList.requestFocus();
                break;
            case 3:
                activity.epgStatusText.setText(activity.getString(R.string.loading_epg));
                break;
            case 4:
                // Kind 4 needs activity.currentStream to be set, because its stream id is read
                // without a check.
                EpgService epgService = App.instance.getEpgService();
                String streamId = String.valueOf(activity.currentStream.getStreamId());
                StreamLoadCallback streamLoadCallback = new StreamLoadCallback(activity, 0);
                EpgApi api = epgService.api;
                AppSession session = epgService.session;
                // The short-EPG request uses the current session's credentials; EpgCallback with
                // kind 2 passes the reply to StreamLoadCallback.
                api.getShortEpg(session.username, session.password, streamId, null).enqueue(new EpgCallback(epgService, streamLoadCallback, 2));
                break;
            case 5:
                                    activity.controllerLayout.setVisibility(View.GONE);
                break;
            case 6:
                activity.streamList.requestFocus();
                break;
            case 7:
                activity.videoButton.requestFocus();
                break;
            default:
                activity.controllerLayout.setVisibility(View.GONE);
                break;
        }
    }
}
