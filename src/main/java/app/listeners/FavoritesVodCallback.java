/*
 * Delivers a loaded list of favorite streams to one of two screens, chosen by the kind given at
 * construction. Kind 0 wraps a copy of the list in a new StreamAdapter for the favorites grid and
 * refreshes its empty state. Any other kind hands the list unchanged to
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

public final class FavoritesVodCallback implements ListCallback {
    public final  int kind;
    public final  BaseActivity target;

    public FavoritesVodCallback(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.store.ListCallback
    public final void onListReady(List list) {
        int i = this.kind;
        BaseActivity activityHelper = this.target;
        switch (i) {
            case 0:
                FavoritesActivity favoritesActivity = (FavoritesActivity) activityHelper;
                favoritesActivity.getClass();
                // The new ArrayList copies the list, so later changes to the caller's list do not
                // reach the adapter.
                StreamAdapter streamAdapter = new StreamAdapter(favoritesActivity, new ArrayList(list), 1);
                favoritesActivity.adapter = streamAdapter;
                favoritesActivity.gridView.setAdapter(streamAdapter);
                // Called after the adapter is attached, so the empty state reflects the list just
                // set.
                favoritesActivity.updateEmptyState();
                break;
            default:
                GeneralVodActivity.updateStreams((GeneralVodActivity) activityHelper, list);
                break;
        }
    }
}
