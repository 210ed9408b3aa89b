/*
 * Reacts to focus changes for one of three owners chosen by mode. For the live screen's EPG grid,
 * gaining focus replays the selection callback and losing focus clears the highlight. The other
 * two modes forward the event to the text field end icons PopupView and AutoCompleteController.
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
                app.textfield.PopupView popupView = (app.textfield.PopupView) owner;
                popupView.animateIcon(popupView.shouldShowIcon());
                break;
            default:
                app.textfield.AutoCompleteController completeController = (app.textfield.AutoCompleteController) owner;
                completeController.editTextHasFocus = hasFocus;
                completeController.updateIcon();
                if (!hasFocus) {
                    completeController.setChecked(false);
                    completeController.popupShowing = false;
                }
        }
    }
}
