/*
 * Focuses the stream grid of a GeneralVodActivity and then clicks one of its items, in two steps.
 * Kind 0 requests focus and posts a kind 1 copy of itself to the grid. That copy performs the
 * click for the stored index on a later pass of the message queue, after the focus change.
 */
package app.listeners;

import android.widget.AdapterView;

import com.telretro.app.activity.GeneralVodActivity;

public final class ListFocusRunnable implements Runnable {
    public final      int kind;
    public final      GeneralVodActivity activity;
    public final      int index;

    public ListFocusRunnable(GeneralVodActivity generalVodActivity, int index, int kind) {
        this.kind = kind;
        this.activity = generalVodActivity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Focus the grid first, then click the item once the focus change has been handled
                GeneralVodActivity generalVodActivity = this.activity;
                generalVodActivity.streamGrid.requestFocus();
                generalVodActivity.streamGrid.post(new ListFocusRunnable(generalVodActivity, this.index, 1));
                break;
            default:
                AdapterView adapterView = this.activity.streamGrid;
                int i = this.index;
                // The index is passed as both the position and the row id, and the item click
                // listener gets a null view.
                adapterView.performItemClick(null, i, i);
                break;
        }
    }
}
