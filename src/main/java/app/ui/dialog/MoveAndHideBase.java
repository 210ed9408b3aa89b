/*
 * Base activity for the move-and-hide screen. It holds the LinearLayout of category rows that the
 * touch, key and button listeners all work on. onCreate wires Cancel and Save and looks up the
 * container, unless no session exists. In that case it finishes at once and the container stays
 * null.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ViewActionRunnable;
import app.ui.base.BaseActivity;
import com.telretro.app.App;
import com.telretro.app.R;

public abstract class MoveAndHideBase extends BaseActivity {
    public LinearLayout container;

    /**
     * Moves the row that holds the given handle view by offset positions, by removing it and
     * re-adding it at the new index. A move that would leave the range is ignored. Example: a row
     * at index 2 with offset -1 moves to index 1; a row at index 0 with offset -1 stays where it
     * is.
     */
    public final void moveItem(View view, int offset) {
        // The container is null when onCreate finished early for lack of a session.
        if (this.container != null) {
            View row = (View)view.getParent();
            int targetIndex = this.container.indexOfChild(row) + offset;
            if (offset >= 0) {
                if (targetIndex <= this.container.getChildCount() - 1) {
                    this.container.removeView(row);
                    this.container.addView(row, targetIndex);
                    // The ViewActionRunnable is posted so it runs after the remove and add have
                    // been processed.
                    this.container.post(new ViewActionRunnable(view, 0));
                }

            } else {
                if (targetIndex >= 0) {
                    this.container.removeView(row);
                    this.container.addView(row, targetIndex);
                    this.container.post(new ViewActionRunnable(view, 0));
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a session the activity shows a message and finishes before any layout is set, so
        // no listeners are attached.
        if (App.instance.getSession() == null) {
            this.showMessage("Please select a playlist first");
            this.finish();
        } else {
            this.setContentView(R.layout.dialog_move_and_hide);
            // Mode 0 makes the button close the dialog; mode 1 makes it save the current order.
            this.findViewById(R.id.btnCancel).setOnClickListener(new DialogButtonListener(this, 0));
            this.findViewById(R.id.btnSave).setOnClickListener(new DialogButtonListener(this, 1));
            ((TextView)this.findViewById(R.id.txtTitle)).setText("Move And Hide Categories");
            this.container = (LinearLayout)this.findViewById(R.id.categoryContainer);
        }
    }
}
