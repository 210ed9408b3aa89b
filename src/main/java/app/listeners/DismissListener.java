/*
 * When the live screen's channel-jump dialog closes (kind 0), plays the channel its text names: a
 * number is a position in the channel list (1 = first), other text the first channel whose name
 * contains it.
 */
package app.listeners;

import android.content.DialogInterface;

import app.ui.dialog.SearchDialog;

import com.logicyel.xtream.api.model.IBaseStream;
import com.telretro.app.activity.LiveStreamsActivity;

import java.util.List;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final LiveStreamsActivity activity;
    public final int kind;

    public DismissListener(LiveStreamsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        String query = SearchDialog.instance.query.trim().toLowerCase();
        List items = activity.streamAdapter.items;
        int match = -1;
        if (query.matches("\\d+")) {
            match = Integer.parseInt(query) - 1;
        } else {
            for (int i = 0; i < items.size() && match < 0 && !query.isEmpty(); i++) {
                if (String.valueOf(((IBaseStream) items.get(i)).getName()).toLowerCase().contains(query)) {
                    match = i;
                }
            }
        }
        if (match >= 0 && match < items.size()) {
            activity.streamList.setSelection(match);
            activity.streamList.performItemClick(null, match, match);
        }
    }
}
