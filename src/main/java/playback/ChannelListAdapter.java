/*
 * The first level of the player's browser dialogs: mode 0 lists the live categories of the channel
 * browser (the current category marked), mode 1 the season names of the season browser (the
 * playing season marked). getItem gives the BaseCategory or the season name.
 */
package playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.logicyel.xtream.api.model.BaseCategory;
import com.telretro.app.R;
import com.telretro.app.dialog.player.PlayerChannelBrowserDialog;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;

import java.util.List;

import h.h_2;

public final class ChannelListAdapter extends BaseAdapter {
    public final h_2 dialog;
    public final int mode;

    public ChannelListAdapter(h_2 dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    private List items() {
        return mode == 0 ? ((PlayerChannelBrowserDialog) dialog).categories : ((PlayerSeasonBrowserDialog) dialog).seasonNames;
    }

    @Override
    public int getCount() {
        return items() == null ? 0 : items().size();
    }

    @Override
    public Object getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(dialog).inflate(R.layout.item_text, parent, false);
        }
        Object item = getItem(position);
        String label;
        boolean current;
        if (mode == 0) {
            BaseCategory category = (BaseCategory) item;
            label = category.getCategoryName();
            current = category.getCategoryId() != null && category.getCategoryId().equals(((PlayerChannelBrowserDialog) dialog).categoryId);
        } else {
            label = "Season " + item;
            current = item.equals(((PlayerSeasonBrowserDialog) dialog).season);
        }
        ((TextView) row.findViewById(R.id.txtName)).setText(label);
        row.setActivated(current);
        return row;
    }
}
