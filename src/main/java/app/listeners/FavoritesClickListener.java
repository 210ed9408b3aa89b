/*
 * Handles the favorites screen's category buttons by asking the app's favorites manager to load
 * one category, passing a callback bound to the same activity. Mode 0 loads VOD, mode 1 series,
 * and any other mode live favorites.
 */
package app.listeners;

import android.view.View;

import com.telretro.app.App;

@SuppressWarnings("all")
public final class FavoritesClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final com.telretro.app.activity.FavoritesActivity activity;

    public FavoritesClickListener(com.telretro.app.activity.FavoritesActivity activity, int mode) { this.mode=mode; this.activity=activity; }

        @Override
        public final void onClick(final View v) {

            switch (mode) {
                case 0:
                    App.instance.getFavoriteStore().loadFavorites("VOD", new FavoritesVodCallback(activity, 0));
                    return;
                case 1:
                    App.instance.getFavoriteStore().loadFavorites("SERIES", new FavoritesSeriesCallback(activity, 0));
                    return;
                default:
                    // ListResultCallback mode 0 casts its activity to FavoritesActivity, which
                    // this activity is, and rebuilds the favorites grid.
                    App.instance.getFavoriteStore().loadFavorites("LIVE", new ListResultCallback(activity, 0));
                    return;
            }
        }

    }
