/*
 * Receiver of Xtream answers (see EpgCallback). Screens name the same event differently, so each
 * hook passes on to its other names unless overridden: onFinished to hideLoading, onError to
 * onFailure, a stream list from onStreamList through onRelatedList and showEpisodes to
 * onVodStreamsLoaded, series details from onSeriesInfo through onSeriesInfoLoaded to
 * showSeriesInfo.
 */
package app.callbacks;

import com.logicyel.xtream.api.model.Status;
import com.logicyel.xtream.api.model.seriesInfo.SeriesInfo;
import com.logicyel.xtream.api.model.vodinfo.VodInfo;

import java.util.List;

public abstract class SeriesInfoCallback {
    public void onFinished() {
        hideLoading();
    }

    public void hideLoading() {
    }

    public void onError(int code, Throwable error) {
        onFailure(code, error);
    }

    public void onFailure(int code, Throwable error) {
    }

    public void onEpgLoaded(List list) {
    }

    public void onStreamList(List list) {
        onRelatedList(list);
    }

    public void onRelatedList(List list) {
        showEpisodes(list);
    }

    public void showEpisodes(List list) {
        onVodStreamsLoaded(list);
    }

    public void onVodStreamsLoaded(List list) {
    }

    public void onSeriesInfo(SeriesInfo info) {
        onSeriesInfoLoaded(info);
    }

    public void onSeriesInfoLoaded(SeriesInfo info) {
        showSeriesInfo(info);
    }

    public void showSeriesInfo(SeriesInfo info) {
    }

    public void onVodInfo(VodInfo info) {
    }

    public void onStatus(Status status) {
    }
}
