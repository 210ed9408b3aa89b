/*
 * Rows of the player's choice dialogs: screen ratios (mode 0, map entries shown by their label),
 * playback speeds (mode 1, plain labels) and tracks (the three-argument form, mode 2, shown by name
 * with the player's current track marked). getItem gives the item itself.
 */
package playback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telretro.app.R;

import java.util.List;
import java.util.Map;

import app.player.TrackInfo;

public final class SingleChoiceAdapter extends ArrayAdapter {
    public final List labels;
    public final int mode;

    public SingleChoiceAdapter(Context context, List items, List labels, int mode) {
        super(context, R.layout.item_text, R.id.txtName, items);
        this.labels = labels;
        this.mode = mode;
    }

    public SingleChoiceAdapter(Context context, Context owner, List tracks) {
        this(context, tracks, tracks, 2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Object label = labels.get(position);
        ((TextView) row.findViewById(R.id.txtName)).setText(mode == 0 ? String.valueOf(((Map.Entry) label).getValue()) : String.valueOf(label));
        row.setActivated(mode == 2 && ((TrackInfo) label).selected);
        return row;
    }
}
