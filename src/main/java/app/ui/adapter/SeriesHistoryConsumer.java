/*
 * For each series in the loaded history (kind 1), asks the panel for that series' info; the
 * answer (ActivityCallback kind 3) is cached on the adapter so the grid can show episode progress.
 */
package app.ui.adapter;

import app.listeners.ActivityCallback;

import com.garmenix.lib.api.model.SeriesHistory;
import com.telretro.app.App;

import java.util.function.Consumer;

public final class SeriesHistoryConsumer implements Consumer {
    public final int kind;
    public final HistoryCallback callback;

    public SeriesHistoryConsumer(int kind, HistoryCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object item) {
        SeriesHistory history = (SeriesHistory) item;
        App.instance.getEpgService().getSeriesInfo(history.getSeriesId(), new ActivityCallback(callback.adapter, 3, history));
    }
}
