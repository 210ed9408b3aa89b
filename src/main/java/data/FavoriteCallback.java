/*
 * Receives the backend's answers about favourites for a FavoriteStore: the live favourites list
 * and the movie favourites map become streams of the store, a removal is announced with
 * ACTION_FAVORITE_UPDATE.
 */
package data;

import android.content.Intent;

import app.api.CategoryLoadListener;
import app.misc.FavoriteStore;
import app.store.ListCallback;

import com.garmenix.lib.api.model.LiveStreamHistory;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.telretro.app.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FavoriteCallback extends CategoryLoadListener {
    public final FavoriteStore store;
    public final ListCallback callback;

    public FavoriteCallback(FavoriteStore store, ListCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void onListLoaded(List list) {
        List streams = new ArrayList();
        for (Object history : list) {
            streams.add(FavoriteStore.toStream((LiveStreamHistory) history));
        }
        store.loaded("LIVE", streams, callback);
    }

    @Override
    public void onMapLoaded(HashMap map) {
        List streams = new ArrayList();
        for (Object history : map.values()) {
            streams.add(FavoriteStore.toStream((VodStreamHistory) history));
        }
        store.loaded("VOD", streams, callback);
    }

    @Override
    public void onSuccess() {
        ((App) store.primary).sendBroadcast(new Intent("ACTION_FAVORITE_UPDATE"));
    }
}
