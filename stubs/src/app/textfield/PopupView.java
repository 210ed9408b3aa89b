/*
 * Stand-in for Material's clear-text end icon (app.textfield.PopupView, also popup.PopupView and
 * b7.c_2): its text field, setChecked, icon refresh and icon animation. Plain.
 */
package app.textfield;

import android.widget.EditText;

public class PopupView {
    public EditText editText;

    public void setChecked(boolean checked) {
    }

    public void updateIcon() {
    }

    public boolean shouldShowIcon() {
        return editText != null && editText.hasFocus() && editText.length() > 0;
    }

    public void animateIcon(boolean visible) {
    }
}
