/*
 * Stand-in for AndroidX RecyclerView, on android.widget.ListView (vertical lists, the only layout the
 * app uses): setAdapter takes a RecyclerView.Adapter, whose view holders are created and bound as the
 * list shows its rows; a row picked with the D-pad is clicked like a touched one. Adapter.observable is
 * the adapter's data observable: notifyChanged() rebinds.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.HashMap;

public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A row picked with the D-pad (a list item click) reaches the row view's own click listener.
        setOnItemClickListener((parent, view, position, id) -> view.performClick());
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final DataSetObservable observable = new DataSetObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    /** Shows a RecyclerView.Adapter in the list, reusing the holder of a recycled row. */
    private static final class RowAdapter extends BaseAdapter {
        private final Adapter adapter;
        private final HashMap<View, ViewHolder> holders = new HashMap<>();

        RowAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.observable.registerObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = convertView == null ? null : holders.get(convertView);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(parent, 0);
                holders.put(holder.itemView, holder);
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
