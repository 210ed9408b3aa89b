/* Settles a dragged move-and-hide row (kind 4): the row moves to its target slot and the next drag may drop again. */
package app.tasks;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.dialog.DragTouchListener;

public final class DropSettleRunnable implements Runnable {
    public final DragTouchListener listener;
    public final View row;
    public final int target;
    public final int kind;

    public DropSettleRunnable(DragTouchListener listener, View row, int target, int kind) {
        this.listener = listener;
        this.row = row;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LinearLayout container = listener.owner.container;
        container.removeView(row);
        container.addView(row, Math.min(target, container.getChildCount()));
        listener.dropPending = false;
    }
}
