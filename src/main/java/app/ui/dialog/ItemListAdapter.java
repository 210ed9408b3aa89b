/*
 * Lists options in an ItemListDialog. The option labels come from the options array. The parallel
 * values array decides which row is highlighted as the current selection, and keys sets the row
 * count. The three arrays must line up by index.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telretro.app.R;
import com.telretro.app.dialog.ItemListDialog;

public final class ItemListAdapter extends ArrayAdapter {
    public final String[] keys;
    public final String[] values;
    public final String selectedValue;

    public ItemListAdapter(ItemListDialog dialog, String[] options, String[] keys, String[] values, String selectedValue) {
        super(dialog, 0, options);
        this.keys = keys;
        this.values = values;
        this.selectedValue = selectedValue;
    }

    @Override
    public final int getCount() {
        // The count comes from keys, not options, so options needs at least keys.length entries or
        // getItem throws.
        return this.keys.length;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View itemView = view;
        // A recycled row view is reused; a new one is inflated only when none is passed in.
        if (view == null) {
            itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_list_option, parent, false);
        }

        String option = this.getItem(position).toString();
        ((TextView)itemView.findViewById(R.id.txtOption)).setText(option);
        // A row is activated when its value equals selectedValue; a null selectedValue activates
        // no row.
        itemView.setActivated(this.values[position].equals(this.selectedValue));
        return itemView;
    }
}
