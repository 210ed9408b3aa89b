/*
 * Stand-in for TwoWayGridView's adapter-view base (TwoWayAdapterView), on android.widget.GridView:
 * E is the item-click listener; setOnItemClickListener routes the grid's item clicks to it.
 */
package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ItemGrid extends GridView {
    public ItemClickListener E;

    public ItemGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        E = listener;
        setOnItemClickListener(listener == null ? null
                : (OnItemClickListener) (parent, view, position, id) -> listener.onItemClick(this, position));
    }
}
