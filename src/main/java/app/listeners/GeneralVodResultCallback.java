/*
 * Catalog result callback for GeneralVodActivity. On success it clears the loading indicator and
 * passes the list to GeneralVodActivity.updateStreams. On failure it clears the indicator and
 * shows the error's message. Every branch of each method does the same thing, so kind does not
 * change the behavior.
 */
package app.listeners;

import com.telretro.app.activity.GeneralVodActivity;

import app.catalog.ResultCallback;

import java.util.List;

public final class GeneralVodResultCallback implements ResultCallback {
    public final      int kind;
    public final      GeneralVodActivity activity;

    public GeneralVodResultCallback(GeneralVodActivity generalVodActivity, int kind) {
        this.kind = kind;
        this.activity = generalVodActivity;
    }

    @Override // app.catalog.ResultCallback
    public final void onError(Throwable error) {
        int i = this.kind;
        GeneralVodActivity generalVodActivity = this.activity;
        switch (i) {
            case 0:
                // The loading indicator is cleared first on every path, so it goes off before the
                // message is shown.
                generalVodActivity.showLoading(false);
                // getMessage() may return null for exceptions created without a message, and it is
                // passed on as is.
                generalVodActivity.showMessage(error.getMessage());
                break;
            case 1:
                generalVodActivity.showLoading(false);
                generalVodActivity.showMessage(error.getMessage());
                break;
            case 2:
                generalVodActivity.showLoading(false);
                generalVodActivity.showMessage(error.getMessage());
                break;
            default:
                generalVodActivity.showLoading(false);
                generalVodActivity.showMessage(error.getMessage());
                break;
        }
    }

    @Override // app.catalog.ResultCallback
    public final void onResult(Object result) {
        int i = this.kind;
        GeneralVodActivity generalVodActivity = this.activity;
        // The result must be a List; any other type throws ClassCastException before any branch
        // runs, and the loading indicator is never cleared.
        List list = (List) result;
        switch (i) {
            case 0:
                generalVodActivity.showLoading(false);
                GeneralVodActivity.updateStreams(generalVodActivity, list);
                break;
            case 1:
                generalVodActivity.showLoading(false);
                GeneralVodActivity.updateStreams(generalVodActivity, list);
                break;
            case 2:
                generalVodActivity.showLoading(false);
                GeneralVodActivity.updateStreams(generalVodActivity, list);
                break;
            default:
                generalVodActivity.showLoading(false);
                GeneralVodActivity.updateStreams(generalVodActivity, list);
                break;
        }
    }
}
