/* Stand-in for Material BottomSheetBehavior: from(view) and setState(state). Plain. */
package com.google.android.material.bottomsheet;

import android.view.View;

public final class BottomSheetBehavior {
    public static BottomSheetBehavior from(View view) {
        return new BottomSheetBehavior();
    }

    public void setState(int state) {
    }
}
