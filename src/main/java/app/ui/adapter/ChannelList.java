/*
 * One-line rows for the category lists (with per-category counts), the live channel list (the
 * playing channel marked by selectedId), the season chips and the settings sections (icon and
 * label). A row shows the activated state when it is the selected one.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.list.StreamListModel;

import com.garmenix.lib.api.model.SortedCategory;
import com.logicyel.xtream.api.model.BaseCategory;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.telretro.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ChannelList extends StreamListModel {
    /** Stream id of the playing channel. */
    public int selectedId = -1;
    private final Map<String, Integer> counts = new HashMap<>();

    public ChannelList(Context context, ArrayList list) {
        super(context, list);
    }

    /** The mode names the list (0 categories, 2 archive categories); each row follows its item's type. */
    public ChannelList(Context context, ArrayList list, int mode) {
        super(context, list);
    }

    /** Merges counts keyed by category id ("fav", "recent" and the catalogue's ids). */
    public void updateCounts(Map<String, Integer> data) {
        counts.putAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_text, parent, false);
        }
        TextView name = view.findViewById(R.id.txtName);
        TextView count = view.findViewById(R.id.txtCount);
        Object item = getItem(position);
        String label = String.valueOf(item);
        Integer number = null;
        boolean selected = position == selectedPosition;
        int icon = 0;
        if (item instanceof SortedCategory) {
            label = ((SortedCategory) item).getName();
            number = counts.get(((SortedCategory) item).getCategoryId());
        } else if (item instanceof BaseCategory) {
            label = ((BaseCategory) item).getCategoryName();
        } else if (item instanceof SimpleLiveStream) {
            label = ((SimpleLiveStream) item).getName();
            selected = ((SimpleLiveStream) item).getStreamId() == selectedId;
        } else if (item instanceof SeasonItem) {
            label = ((SeasonItem) item).title;
        } else if (item instanceof SettingsItem) {
            label = ((SettingsItem) item).label;
            icon = ((SettingsItem) item).icon;
        }
        name.setText(label);
        name.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        count.setText(number == null ? "" : String.valueOf(number));
        view.setActivated(selected);
        return view;
    }
}
