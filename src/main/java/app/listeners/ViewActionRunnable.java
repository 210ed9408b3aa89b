/*
 * Deferred view actions meant to be posted to a view. Kind 0 requests focus, and kind 1 asks the
 * input method manager to show the soft keyboard for the view. Any other kind acts on the bottom
 * sheet behavior of the view's parent.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.compat.ContextServices;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewActionRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.requestFocus();
                break;
            case 1:
                View view = this.view;
                ContextServices.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            default:
                // Expand the bottom sheet that hosts this view.
                BottomSheetBehavior.from((View) this.view.getParent()).setState(3);
                break;
        }
    }
}
