/*
 * Handles clicks on the continue-watching screen, with one class serving four roles picked by
 * kind. Kind 0 reloads streams for the category the activity currently shows, mapping its
 * categoryType string to VOD, SERIES or LIVE. Kinds 1, 2 and any other value switch categoryType
 * to live, movies or series, then request that category's history for the selected session. The
 * request shows progress and hands the reply to a ContinueWatchingCallback whose kind matches the
 * category. Without a selected session the screen shows a message and closes.
 */
package app.listeners;

import android.view.View;

import app.catalog.AppSession;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.ApiRequest;
import com.telretro.app.App;
import com.telretro.app.activity.ContinueWatchingActivity;

public final class CategoryTabListener implements View.OnClickListener {
    public final int kind;
    public final ContinueWatchingActivity activity;

    public CategoryTabListener(ContinueWatchingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind is fixed at construction, so a given listener instance always takes the same
        // branch.
        switch (this.kind) {
            case 0:
                int i;
                // Two-step mapping: the string becomes an index first, and an unknown category
                // gives -1, which matches no case below, so the click then does nothing.
                switch (this.activity.categoryType) {
                    case "CATEGORY_TYPE_MOVIES":
                        i = 0;
                        break;
                    case "CATEGORY_TYPE_SERIES":
                        i = 1;
                        break;
                    case "CATEGORY_TYPE_LIVE":
                        i = 2;
                        break;
                    default:
                        i = -1;
                        break;
                }
                switch (i) {
                    case 0:
                        this.activity.fetchStreams("VOD");

                        break;
                    case 1:
                        this.activity.fetchStreams("SERIES");
                        break;
                    case 2:
                        this.activity.fetchStreams("LIVE");
                        break;
                }
                break;
            case 1:
                // categoryType is set before the session check, so the field already names the new
                // category even when the activity then closes; kind 0 later reloads based on this
                // field.
                this.activity.categoryType = "CATEGORY_TYPE_LIVE";
                AppSession liveSession = App.instance.getSession();
                if (liveSession == null) {
                    this.activity.showMessage("No server selected");
                    this.activity.finish();
                } else {
                    this.activity.showLoading(true);
                    ApiClient apiClient = App.instance.getApiClient();
                    // Live history goes through a generic ApiRequest placed on the client queue,
                    // while movies and series use dedicated client methods; callback kind 0 marks
                    // the live case, 1 movies and 2 series.
                    apiClient.withSession(new ApiRequest(apiClient, liveSession.id, new ContinueWatchingCallback(this.activity, 0), 1));
                }
                break;
            case 2:
                this.activity.categoryType = "CATEGORY_TYPE_MOVIES";
                AppSession moviesSession = App.instance.getSession();
                if (moviesSession == null) {
                    this.activity.showMessage("No server selected.");
                    this.activity.finish();
                } else {
                    this.activity.showLoading(true);
                    App.instance.getApiClient().requestPrimary(moviesSession.id, new ContinueWatchingCallback(this.activity, 1));
                }
                break;
            default:
                this.activity.categoryType = "CATEGORY_TYPE_SERIES";
                AppSession seriesSession = App.instance.getSession();
                if (seriesSession == null) {
                    this.activity.showMessage("No server selected.");
                    this.activity.finish();
                } else {
                    this.activity.showLoading(true);
                    App.instance.getApiClient().requestSecondary(seriesSession.id, new ContinueWatchingCallback(this.activity, 2));
                }
                break;
        }
    }
}
