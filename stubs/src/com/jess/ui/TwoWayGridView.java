/*
 * Stand-in for TwoWayGridView (com.jess.ui): a grid of the adapter's item views (android.widget.GridView
 * through recycler.ItemGrid) whose item clicks reach the listener the code sets.
 */
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;

import recycler.ItemGrid;

public class TwoWayGridView extends ItemGrid {
    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
