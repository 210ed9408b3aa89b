/*
 * Movies (mode 0) or series (mode 1) of one panel category, for the movies/series grid; loading
 * stops when the request ends and an error is shown. The name is the category's.
 */
package app.listeners;

import app.callbacks.SeriesInfoCallback;

import com.telretro.app.activity.GeneralVodActivity;

import java.util.List;

public final class CategoryLoadCallback extends SeriesInfoCallback {
    public final GeneralVodActivity activity;
    public final String name;
    public final int mode;

    public CategoryLoadCallback(GeneralVodActivity activity, String name, int mode) {
        this.activity = activity;
        this.name = name;
        this.mode = mode;
    }

    @Override
    public void onVodStreamsLoaded(List list) {
        GeneralVodActivity.updateStreams(activity, list);
    }

    @Override
    public void hideLoading() {
        activity.showLoading(false);
    }

    @Override
    public void onFailure(int code, Throwable error) {
        activity.showMessage(error.getMessage());
    }
}
