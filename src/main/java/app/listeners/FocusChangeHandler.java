/*
 * Reacts to focus changes for one of three owners chosen by mode. For the live screen's EPG grid,
 * gaining focus replays the selection callback and losing focus clears the highlight. The other
 * two modes forward the event to methods of b7.c_2 and b7.k_2.
 */
package app.listeners;

import android.view.View;

import com.telretro.app.activity.LiveStreamsActivity;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Object owner;
    public final int mode;

    public FocusChangeHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        View focusedView = v;

        switch (mode) {
            case 0:
                LiveStreamsActivity activity = (LiveStreamsActivity) owner;
                if (hasFocus) {
                    // Calling onItemSelected again with the grid's current position, passed as
                    // both position and id, updates selection-dependent UI for the row already
                    // selected, even though the selection itself did not change.
                    int pos = activity.epgGrid.getSelectedItemPosition();
                    activity.epgGrid.getOnItemSelectedListener().onItemSelected(activity.epgGrid, focusedView, pos, pos);
                } else {
                    // -1 leaves no EPG row highlighted while focus is elsewhere.
                    activity.epgAdapter.setSelectedPosition(-1);
                }
                break;
            case 1:
                b7.c_2 popupView = (b7.c_2) owner;
                popupView.s(popupView.t());
                break;
            default:
                b7.k_2 completeController = (b7.k_2) owner;
                completeController.l = hasFocus;
                completeController.p();
                if (!hasFocus) {
                    completeController.s(false);
                    completeController.m = false;
                }
        }
    }
}
