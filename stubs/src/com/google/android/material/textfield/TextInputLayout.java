/* Stand-in for Material TextInputLayout: w its end-icon frame. Plain. */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public View w;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
