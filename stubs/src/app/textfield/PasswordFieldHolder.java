/* Stand-in for Material's password-toggle end icon (app.textfield.PasswordFieldHolder): its field and icon. Plain. */
package app.textfield;

import android.widget.EditText;

public class PasswordFieldHolder {
    public EditText editText;

    public void updateIcon() {
    }
}
