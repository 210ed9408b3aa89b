/*
 * Lets a row in the category container be dragged by its move handle, or toggled into move mode
 * with a tap. On down it records the start point and row index. On move it translates the row and
 * slides the rows in between by one row height to preview the drop slot. On release it clears
 * every translation and, if the slot changed, posts a DropSettleRunnable to settle the row at the
 * target index. A tap without a drag flips the handle's Boolean tag, which DialogKeyListener
 * reads.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.tasks.DropSettleRunnable;

public final class DragTouchListener implements View.OnTouchListener {
    public final TextView handle;
    public final MoveAndHideBase owner;
    /**
     * Becomes true once the finger moves past the 10-pixel threshold; until then the gesture is
     * still a tap.
     */
    public boolean dragging;
    /**
     * Guards against posting a second DropSettleRunnable for the same gesture; cleared on the next
     * ACTION_DOWN.
     */
    public boolean dropPending;
    /**
     * Raw screen Y at ACTION_DOWN, so translating the row does not change the reference point.
     */
    public float startY;
    /**
     * Height of the dragged row, assumed to match the others, used to convert drag distance into
     * index steps.
     */
    public float itemHeight;
    public int startIndex;
    public int targetIndex;

    public DragTouchListener(MoveAndHideBase owner, TextView handle) {
        this.owner = owner;
        this.handle = handle;
        dragging = false;
        dropPending = false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The touched view is the move handle; its parent is the whole row that moves.
        View row = (View)view.getParent();
        int action = event.getActionMasked();
        MoveAndHideBase owner = this.owner;
        int target;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.startY = event.getRawY();
                this.itemHeight = row.getHeight();
                this.startIndex = owner.container.indexOfChild(row);
                this.targetIndex = this.startIndex;
                this.dragging = false;
                this.dropPending = false;
                // The row's parent is asked, and through it every ancestor, not to intercept
                // touches, so a scrolling ancestor cannot take over the drag.
                view.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - this.startY;
                // Small movements are not a drag yet
                if (!this.dragging && Math.abs(dy) < 10.0F) {
                    return true;
                }

                this.dragging = true;
                row.setTranslationY(dy);
                row.setElevation(16.0F);
                row.setAlpha(0.85F);
                // Example: itemHeight 100 and dy 160 give round(1.6) = 2 steps, so a drag from
                // index 1 targets index 3, clamped below to 0 and above to the last child.
                target = Math.round(dy / this.itemHeight);
                int rawTarget = Math.max(0, Math.min(this.startIndex + target, owner.container.getChildCount() - 1));

                // Shift the rows between the start and the target to make room
                for(target = 0; target < owner.container.getChildCount(); ++target) {
                    View child = owner.container.getChildAt(target);
                    if (child != row) {
                        // Dragging down moves the rows after the start, up to and including the
                        // target, up by one row; dragging up moves the rows from the target to
                        // just before the start down by one. All other rows return to 0.
                        if (this.startIndex < rawTarget && target > this.startIndex && target <= rawTarget) {
                            child.setTranslationY(-this.itemHeight);
                        } else if (this.startIndex > rawTarget && target >= rawTarget && target < this.startIndex) {
                            child.setTranslationY(this.itemHeight);
                        } else {
                            child.setTranslationY(0.0F);
                        }
                    }
                }

                this.targetIndex = rawTarget;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives interception back to the ancestors, even on ACTION_CANCEL.
                view.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                if (this.dragging) {
                    for(target = 0; target < owner.container.getChildCount(); ++target) {
                        owner.container.getChildAt(target).setTranslationY(0.0F);
                    }

                    row.setElevation(0.0F);
                    row.setAlpha(1.0F);
                    // A drag that ends on its own slot changes nothing, so no runnable is posted.
                    if (this.targetIndex != this.startIndex && !this.dropPending) {
                        this.dropPending = true;
                        // The reorder is posted to the container so it runs after this touch event
                        // has been fully handled.
                        owner.container.post(new DropSettleRunnable(this, row, this.targetIndex, 4));
                    }
                } else {
                    // A tap toggles the row's move mode
                    boolean selected = !(view.getTag() != null && (Boolean)view.getTag());
                    // The tag lives on the handle view, the same view DialogKeyListener checks for
                    // move mode.
                    view.setTag(Boolean.valueOf(selected));
                    // The handle's activated state shows whether the row is in move mode.
                    this.handle.setActivated(selected);
                }

                this.dragging = false;
                return true;
            default:
                return false;
        }
    }
}
