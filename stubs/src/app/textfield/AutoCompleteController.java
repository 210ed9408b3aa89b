/*
 * Stand-in for Material's dropdown end icon (app.textfield.AutoCompleteController, also
 * popup.AutoCompleteController and b7.k_2): its field, focus, popup and checked state. Plain.
 */
package app.textfield;

import android.widget.AutoCompleteTextView;

public class AutoCompleteController {
    public AutoCompleteTextView autoCompleteView;
    public boolean editTextHasFocus;
    public boolean popupShowing;
    public boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void updateIcon() {
    }

    public void toggleDropdown() {
    }
}
