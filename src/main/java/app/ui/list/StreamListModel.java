/*
 * Base adapter of the app's lists and grids: the items, the context, a selected position, and the
 * sort orders chosen in the option dialogs. sort(by, direction, skip) orders everything after the
 * first skip rows (the fixed rows of a category list) with getComparator(by), reversed when
 * direction is 1; by 0 and resetSort go back to the order the items arrived in.
 */
package app.ui.list;

import android.content.Context;
import android.widget.BaseAdapter;

import app.ui.adapter.CategoryMapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class StreamListModel extends BaseAdapter {
    private final Context context;
    public ArrayList items;
    private ArrayList arrivalOrder;
    public int selectedPosition = -1;

    public StreamListModel(Context context, ArrayList items) {
        this.context = context;
        this.items = items == null ? new ArrayList() : items;
        this.arrivalOrder = new ArrayList(this.items);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(List list) {
        items = list == null ? new ArrayList() : new ArrayList(list);
        arrivalOrder = new ArrayList(items);
        notifyDataSetChanged();
    }

    public void addItems(List list) {
        items.addAll(list);
        arrivalOrder.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** 1 sorts by name, 2 by id (newest first when reversed). */
    public Comparator getComparator(int by) {
        return by == 2 ? Comparator.comparing(new CategoryMapper(2))
                : Comparator.comparing(new CategoryMapper(1), String.CASE_INSENSITIVE_ORDER);
    }

    public void sort(int by, int direction, int skip) {
        if (by == 0) {
            resetSort();
            return;
        }
        if (items.size() > skip) {
            Comparator comparator = getComparator(by);
            items.subList(skip, items.size()).sort(direction == 1 ? comparator.reversed() : comparator);
            notifyDataSetChanged();
        }
    }

    public void resetSort() {
        items = new ArrayList(arrivalOrder);
        notifyDataSetChanged();
    }

    /** Redraws the rows after the data behind them (history, favourites, catalogue) changed. */
    public void reload() {
        notifyDataSetChanged();
    }
}
