/*
 * Receives a loaded stream list and routes it by mode. Mode 0 treats the activity as the favorites
 * screen: it replaces the grid adapter with one built from a copy of the list and updates the
 * empty state. Any other mode treats it as the live-streams screen and passes the list to its
 * static loader. The activity's real type must match the mode, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import com.telretro.app.activity.FavoritesActivity;
import com.telretro.app.activity.LiveStreamsActivity;
import app.ui.adapter.StreamAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class ListResultCallback implements app.store.ListCallback {

    public final int mode;
    public final AccountInfoActivity activity;

    public ListResultCallback(AccountInfoActivity activity, int mode) { this.mode=mode; this.activity=activity; }

        @Override
        public final void onItemsLoaded(final List streams) {

            switch (mode) {
                case 0: {
                    FavoritesActivity favorites = (FavoritesActivity) activity;
                    favorites.adapter = new StreamAdapter(favorites, new ArrayList<>(streams), 1);
                    favorites.gridView.setAdapter(favorites.adapter);
                    // Runs after the new adapter is attached, so the empty state matches the new
                    // list.
                    favorites.updateEmptyState();
                    return;
                }
                default:
                    LiveStreamsActivity.displayStreams((LiveStreamsActivity) activity, streams);
                    return;
            }
        }

    }
