/* Stand-in for Material BottomSheetBehavior: from(view) and setState(state). Plain. */
package com.google.android.material.bottomsheet;

import android.view.View;

public final class BottomSheetBehavior {
    public int state;

    public static BottomSheetBehavior from(View view) {
        return new BottomSheetBehavior();
    }

    public void setState(int state) {
        this.state = state;
    }
}
