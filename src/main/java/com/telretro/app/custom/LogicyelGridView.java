/*
 * Grid that restores its selected position when it regains focus, instead of keeping whatever
 * selection the default focus handling leaves.
 */
package com.telretro.app.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.GridView;

public class LogicyelGridView extends GridView {
    public LogicyelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Read before calling super, because super's focus handling can change the selection.
        int selection = getSelectedItemPosition();
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            setSelection(selection);
        }
    }
}
