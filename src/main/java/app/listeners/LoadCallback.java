/*
 * Watch history of the movies (mode 0) or series (mode 1) screen's "recent" category: each record
 * becomes a stream of the grid; loading stops when the request ends and an error is shown.
 */
package app.listeners;

import app.api.CategoryLoadListener;
import app.catalog.AppSession;
import app.misc.FavoriteStore;

import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.telretro.app.App;
import com.telretro.app.activity.GeneralVodActivity;

import java.util.ArrayList;
import java.util.List;

public final class LoadCallback extends CategoryLoadListener {
    public final GeneralVodActivity activity;
    /**
     * Mode 0 accepts only movie history and mode 1 only series history, so a list of the other
     * kind leaves the grid as it was.
     */
    public final int mode;

    public LoadCallback(GeneralVodActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onVodHistoryLoaded(List list) {
        AppSession session = App.instance.getSession();
        // Movie history is shown only while a playlist is chosen; with no session the list is
        // dropped.
        if (mode != 0 || session == null) {
            return;
        }
        ArrayList streams = new ArrayList();
        // Records keep their order, so the grid lists them as they arrived.
        for (VodStreamHistory history : (List<VodStreamHistory>) list) {
            streams.add(FavoriteStore.toStream(history));
        }
        GeneralVodActivity.updateStreams(activity, streams);
    }

    @Override
    public void onSeriesHistoryLoaded(List list) {
        if (mode != 1) {
            return;
        }
        ArrayList streams = new ArrayList();
        for (SeriesHistory history : (List<SeriesHistory>) list) {
            streams.add(SeriesHistory.buildStream(history));
        }
        GeneralVodActivity.updateStreams(activity, streams);
    }

    /**
     * Also reached from onHideProgress and onFinished, which pass on here unless overridden.
     */
    @Override
    public void onFinish() {
        activity.showLoading(false);
    }

    /**
     * Also reached from onError; the code is ignored and only the error's message is shown.
     */
    @Override
    public void onFailure(int code, Throwable error) {
        activity.showMessage(error.getMessage());
    }
}
