/* Matches the history record of one series (by series id); the kind only names the caller. */
package app.ui.adapter;

import com.garmenix.lib.api.model.SeriesHistory;
import com.logicyel.xtream.api.model.SimpleSeries;

import java.util.function.Predicate;

public final class SeriesHistoryFilter implements Predicate {
    public final SimpleSeries series;
    public final int kind;

    public SeriesHistoryFilter(SimpleSeries series, int kind) {
        this.series = series;
        this.kind = kind;
    }

    @Override
    public boolean test(Object history) {
        return ((SeriesHistory) history).getSeriesId() == series.getSeriesId();
    }
}
