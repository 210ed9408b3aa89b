/*
 * Rows of the player's movie browser: mode 0 the movie categories (the current one marked), mode 1
 * the movies of a category (the playing one marked). getItem gives the BaseCategory or the
 * SimpleVodStream.
 */
package playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.logicyel.xtream.api.model.BaseCategory;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.telretro.app.R;
import com.telretro.app.dialog.player.PlayerVodBrowserDialog;

import java.util.List;

import h.h_2;

/**
 * Rows are built from whichever list the dialog holds at the moment, chosen by mode on every call,
 * so the adapter needs no copy and follows a list the dialog replaces, once the list view is told
 * to refresh. A row view is reused when the list view offers one. Its text and its activated mark
 * are set anew each time, and that mark is how the current category or movie shows.
 */
public final class VodListAdapter extends BaseAdapter {
    public final PlayerVodBrowserDialog dialog;
    public final int mode;

    public VodListAdapter(h_2 dialog, int mode) {
        this.dialog = (PlayerVodBrowserDialog) dialog;
        this.mode = mode;
    }

    private List items() {
        // No list is cached here, so getCount, getItem and getView always read the dialog's
        // current field for this mode.
        return mode == 0 ? dialog.categoryList : dialog.vodList;
    }

    @Override
    public int getCount() {
        // A list not loaded yet (null) counts as empty, so the list view shows no rows instead of
        // failing.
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
            // Inflated only when there is no recycled row; a recycled one still carries the text
            // and mark of another position until both are set below.
            row = LayoutInflater.from(dialog).inflate(R.layout.item_text, parent, false);
        }
        Object item = getItem(position);
        String label;
        boolean current;
        if (mode == 0) {
            BaseCategory category = (BaseCategory) item;
            label = category.getCategoryName();
            // A category with a null id is never marked, even if the dialog's categoryId is also
            // null.
            current = category.getCategoryId() != null && category.getCategoryId().equals(dialog.categoryId);
        } else {
            SimpleVodStream stream = (SimpleVodStream) item;
            label = stream.getName();
            current = stream.getId() == dialog.vodId;
        }
        ((TextView) row.findViewById(R.id.txtName)).setText(label);
        // Set on every call, to true or false, so a recycled row does not keep the mark of the
        // position it showed before.
        row.setActivated(current);
        return row;
    }
}
