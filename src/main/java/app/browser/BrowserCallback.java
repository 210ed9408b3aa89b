/*
 * Receives the lists the channel browser loads off the main thread. Kind 0 gets the live
 * categories and shows them as the first level; kind 1 gets the channels of a category and lists
 * them (the playing channel marked), with "All Categories" leading back.
 */
package app.browser;

import android.view.View;

import com.telretro.app.dialog.player.PlayerChannelBrowserDialog;

import java.util.ArrayList;
import java.util.List;

import app.catalog.ResultCallback;
import app.ui.adapter.ChannelList;

public final class BrowserCallback implements ResultCallback {
    public final PlayerChannelBrowserDialog dialog;
    public final int kind;

    public BrowserCallback(PlayerChannelBrowserDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        PlayerChannelBrowserDialog dialog = this.dialog;
        if (kind == 0) {
            dialog.categories = (List) result;
            dialog.showChannels();
            return;
        }
        dialog.channels = (List) result;
        dialog.channelList = new ChannelList(dialog, new ArrayList((List) result));
        dialog.channelList.selectedId = dialog.channelId;
        dialog.streamList.setAdapter(dialog.channelList);
        dialog.setLoading(false);
        dialog.categoriesButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        dialog.setLoading(false);
    }
}
