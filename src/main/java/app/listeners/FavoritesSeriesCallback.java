/*
 * Receives a loaded list of favorite series through onLoaded and routes it by the kind given at
 * construction. Kind 0 wraps a copy of the list in a new StreamAdapter for the favorites grid and
 * refreshes its empty state. Any other kind passes the list unchanged to
 * GeneralVodActivity.updateStreams.
 */
package app.listeners;

import com.telretro.app.activity.FavoritesActivity;
import com.telretro.app.activity.GeneralVodActivity;

import app.store.ListCallback;
import app.ui.adapter.StreamAdapter;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesSeriesCallback implements ListCallback {
    public final  int kind;
    public final  BaseActivity target;

    public FavoritesSeriesCallback(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.store.ListCallback
    public final void onLoaded(List list) {
        int i = this.kind;
        BaseActivity activityHelper = this.target;
        switch (i) {
            case 0:
                FavoritesActivity favoritesActivity = (FavoritesActivity) activityHelper;
                favoritesActivity.getClass();
                // The copy keeps the adapter's list independent of the caller's list, which may be
                // a shared store list.
                StreamAdapter streamAdapter = new StreamAdapter(favoritesActivity, new ArrayList(list), 1);
                favoritesActivity.adapter = streamAdapter;
                favoritesActivity.gridView.setAdapter(streamAdapter);
                // Runs only after the adapter is set, so the empty state is computed from the new
                // list.
                favoritesActivity.updateEmptyState();
                break;
            default:
                GeneralVodActivity.updateStreams((GeneralVodActivity) activityHelper, list);
                break;
        }
    }
}
