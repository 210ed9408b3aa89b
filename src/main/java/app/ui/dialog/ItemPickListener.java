/*
 * Returns the tapped option of an ItemListDialog to its caller. The result intent carries the
 * dialog's tag plus the key and value found at the tapped position. The activity result is always
 * RESULT_OK (-1), and the dialog then finishes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telretro.app.dialog.ItemListDialog;

public final class ItemPickListener implements AdapterView.OnItemClickListener {
    public final ItemListDialog dialog;
    public final String[] keys;
    public final String[] values;

    public ItemPickListener(ItemListDialog dialog, String[] keys, String[] values) {
        this.dialog = dialog;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        ItemListDialog dialog = this.dialog;
        // When the dialog has no adapter, the result is still RESULT_OK but carries no extras.
        if (dialog.adapter != null) {
            intent.putExtra("TAG", dialog.tag);
            // The keys and values arrays are indexed by list position, so they must be at least as
            // long as the displayed list.
            intent.putExtra("SELECTED_KEY", this.keys[position]);
            intent.putExtra("SELECTED_VALUE", this.values[position]);
        }

        dialog.setResult(Activity.RESULT_OK, intent);
        dialog.finish();
    }
}
