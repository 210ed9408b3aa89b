/*
 * Click handler for GeneralVodActivity whose kind picks the action. Kind 0 reloads with empty
 * category arguments. Kind 1 loads the favorites whose type matches the screen's categoryType and
 * returns them through a kind 1 callback. Any other kind opens the stream type popup anchored at
 * the clicked view.
 */
package app.listeners;

import android.view.View;

import com.telretro.app.App;
import com.telretro.app.activity.GeneralVodActivity;

public final class GeneralVodClickListener implements View.OnClickListener {
    public final      int kind;
    public final      GeneralVodActivity activity;

    public GeneralVodClickListener(GeneralVodActivity generalVodActivity, int kind) {
        this.kind = kind;
        this.activity = generalVodActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        GeneralVodActivity generalVodActivity = this.activity;
        switch (i) {
            case 0:
                generalVodActivity.loadCategory("", "");
                break;
            case 1:
                String categoryType = generalVodActivity.categoryType;
                // getClass() makes a null categoryType fail right here with a
                // NullPointerException.
                categoryType.getClass();
                if (categoryType.equals("ACTION_SIMPLE_VOD_LOADED")) {
                    // The callback is built with kind 1, so the favorites go to
                    // GeneralVodActivity.updateStreams instead of the favorites grid.
                    App.instance.getFavoriteStore().loadFavorites("VOD", new FavoritesVodCallback(generalVodActivity, 1));
                    break;
                } else if (categoryType.equals("ACTION_SIMPLE_SERIES_LOADED")) {
                    App.instance.getFavoriteStore().loadFavorites("SERIES", new FavoritesSeriesCallback(generalVodActivity, 1));
                    break;
                }
                // Any other categoryType does nothing.
                break;
            default:
                generalVodActivity.showStreamTypePopup(view);
                break;
        }
    }
}
