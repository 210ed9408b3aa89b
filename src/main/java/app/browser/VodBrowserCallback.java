/*
 * Receives the lists the movie browser loads off the main thread. Kind 0 gets the movie categories
 * and shows them as the first level; kind 1 gets the movies of a category and lists them (the
 * playing movie marked), with "All Categories" leading back.
 */
package app.browser;

import android.view.View;

import com.telretro.app.dialog.player.PlayerVodBrowserDialog;

import java.util.List;

import app.catalog.ResultCallback;
import playback.VodListAdapter;

public final class VodBrowserCallback implements ResultCallback {
    public final PlayerVodBrowserDialog dialog;
    public final int kind;

    public VodBrowserCallback(PlayerVodBrowserDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        PlayerVodBrowserDialog dialog = this.dialog;
        if (kind == 0) {
            dialog.categoryList = (List) result;
            dialog.showVods();
            return;
        }
        dialog.vodList = (List) result;
        dialog.adapter = new VodListAdapter(dialog, 1);
        dialog.streamList.setAdapter(dialog.adapter);
        dialog.setLoading(false);
        dialog.categoriesButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        dialog.setLoading(false);
    }
}
