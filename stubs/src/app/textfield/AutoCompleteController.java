/*
 * Stand-in for Material's dropdown end icon (app.textfield.AutoCompleteController, also
 * popup.AutoCompleteController and b7.k_2): its field, focus and popup state, setChecked. Plain.
 */
package app.textfield;

import android.widget.AutoCompleteTextView;

public class AutoCompleteController {
    public AutoCompleteTextView autoCompleteView;
    public boolean editTextHasFocus;
    public boolean popupShowing;

    public void setChecked(boolean checked) {
    }

    public void updateIcon() {
    }

    public void toggleDropdown() {
    }
}
