/*
 * Receives history loaded for a StreamAdapter and stores it on that adapter, choosing by mode
 * which kind it accepts: 0 for VOD, 1 for series. VOD results are stored and trigger an immediate
 * redraw. Series results are stored and then each entry is handed to a SeriesHistoryConsumer.
 */
package app.ui.adapter;

import java.util.List;

import app.api.CategoryLoadListener;

public final class HistoryCallback extends CategoryLoadListener {
    /**
     * Selects which callback is active. A VOD result arriving at a mode-1 instance, or the
     * reverse, is ignored.
     */
    public final int mode;
    public final StreamAdapter adapter;

    public HistoryCallback(StreamAdapter streamAdapter, int mode) {
        this.mode = mode;
        this.adapter = streamAdapter;
    }

    /**
     * Replaces the adapter's VOD list, even with null, which getView tolerates, and redraws every
     * row.
     */
    @Override
    public void onVodHistoryLoaded(List list) {
        switch (this.mode) {
            case 0:
                adapter.vodHistories = list;
                adapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    /**
     * Stores the series list without redrawing here, then passes each entry to the consumer. A
     * null list is stored as is and skips the loop.
     */
    @Override
    public void onSeriesHistoryLoaded(List list) {
        switch (this.mode) {
            case 1:
                adapter.seriesHistories = list;
                if (list != null) {
                    list.forEach(new SeriesHistoryConsumer(1, this));
                }
                return;
            default:
                return;
        }
    }
}
