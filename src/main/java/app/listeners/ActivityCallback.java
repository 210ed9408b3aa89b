/*
 * Shared SeriesInfoCallback for several screens, casting target to the screen each kind serves.
 * Kind 0 drives the live streams activity, 1 the player episodes screen, 2 the playlists screen, 3
 * and 4 a StreamAdapter, and 5 the player season browser dialog. extra carries what a kind needs:
 * a string for kinds 0, 1 and 5, and a SeriesHistory for 3 and 4. Only the hooks matching the kind
 * act; every other combination falls through silently.
 */
package app.listeners;

import android.view.View;

import com.logicyel.xtream.api.model.Status;
import com.logicyel.xtream.api.model.seriesInfo.SeriesInfo;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.SeriesHistory;
import com.telretro.app.App;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlayerEpisodesActivity;
import com.telretro.app.activity.PlaylistsActivity;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;
import app.callbacks.SeriesInfoCallback;
import app.tasks.ServerTask;
import app.ui.adapter.StreamAdapter;
import app.ui.player.SeasonListAdapter;

import java.util.List;

public final class ActivityCallback extends SeriesInfoCallback {
    public final int kind;
    /**
     * Must be of the type its kind expects; a mismatch surfaces as a ClassCastException inside the
     * callbacks.
     */
    public final Object target;
    public final Object extra;

    public ActivityCallback(Object target, int kind, Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onFinished() {
        // Kinds without a case here, such as 1, 3 and 4, do nothing when the request ends.
        switch (this.kind) {
            case 0:
                ((LiveStreamsActivity) target).showLoading(false);
                break;
            case 2:
                ((PlaylistsActivity) target).showLoading(false);
                break;
            case 5:
                PlayerSeasonBrowserDialog playerSeasonBrowserDialog = (PlayerSeasonBrowserDialog) target;
                playerSeasonBrowserDialog.setLoading(false);
                break;
        }
    }

    @Override
    public void onError(int code, Throwable error) {
        switch (this.kind) {
            case 0:
                ((LiveStreamsActivity) this.target).showMessage(error.getMessage());
                break;
            case 2:
                ((PlaylistsActivity) this.target).showMessage(android.support.v4.media.session.a_2.q("error: (", code, ") ") + error.getMessage());
                break;
        }
    }

    @Override
    public void onStreamList(List list) {
        switch (this.kind) {
            case 0:
                // Every stream is passed to a StreamItemConsumer built from extra before the list
                // is handed to the activity.
                final String categoryName = (String) this.extra;
                list.forEach(new StreamItemConsumer(categoryName, 1));
                LiveStreamsActivity.displayStreams((LiveStreamsActivity) this.target, list);
                break;
        }
    }

    /**
     * Kind 2: the chosen playlist's login succeeded, so the backend's copy of the server is
     * updated and ServerSwitchTask then switches the app to it.
     */
    @Override
    public void onStatus(Status status) {
        if (this.kind == 2) {
            ApiClient api = App.instance.getApiClient();
            api.withSession(new ServerTask(api, this.extra, new ServerSwitchTask(this.target, 1, status), 4));
        }
    }

    @Override
    public void onSeriesInfo(SeriesInfo seriesInfo) {
        switch (this.kind) {
            case 1:
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) this.target;
                // A null info or a missing episode map passes null to the screen; otherwise the
                // season list is looked up under the extra key, which also yields null if that key
                // is absent.
                if (seriesInfo == null || seriesInfo.getEpisodes() == null) {
                    PlayerEpisodesActivity.showEpisodes(playerEpisodesActivity, null);
                } else {
                    PlayerEpisodesActivity.showEpisodes(playerEpisodesActivity, (List) seriesInfo.getEpisodes().get((String) this.extra));
                }
                break;
            case 3:
                StreamAdapter streamAdapter = (StreamAdapter) this.target;
                // The result is cached under the history's series id and all rows are redrawn;
                // kind 4 does exactly the same.
                streamAdapter.seriesInfoById.put(((SeriesHistory) this.extra).getSeriesId(), seriesInfo);
                streamAdapter.notifyDataSetChanged();
                break;
            case 4:
                StreamAdapter streamAdapter2 = (StreamAdapter) this.target;
                streamAdapter2.seriesInfoById.put(((SeriesHistory) this.extra).getSeriesId(), seriesInfo);
                streamAdapter2.notifyDataSetChanged();
                break;
            case 5:
                PlayerSeasonBrowserDialog playerSeasonBrowserDialog = (PlayerSeasonBrowserDialog) this.target;
                // The whole season map is kept on the dialog, but only the list stored under extra
                // is shown now; a null info or a missing episode map shows an empty list.
                playerSeasonBrowserDialog.seasonsByName = seriesInfo == null ? null : seriesInfo.getEpisodes();
                List list = playerSeasonBrowserDialog.seasonsByName == null ? null : (List) playerSeasonBrowserDialog.seasonsByName.get((String) this.extra);
                playerSeasonBrowserDialog.setLoading(false);
                playerSeasonBrowserDialog.seasonAdapter = new SeasonListAdapter(playerSeasonBrowserDialog, list);
                playerSeasonBrowserDialog.streamList.setAdapter(playerSeasonBrowserDialog.seasonAdapter);
                // The categories button becomes visible only after series data has arrived.
                playerSeasonBrowserDialog.categoriesButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
