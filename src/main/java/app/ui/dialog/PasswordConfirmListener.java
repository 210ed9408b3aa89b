/*
 * Checks a typed parent password from a dialog's confirm button. If the text matches the stored
 * parent password, it sets ParentLock.unlocked and calls the optional callback. Otherwise it shows
 * a long invalid-password toast and leaves the lock flag unchanged.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.telretro.app.App;
import com.telretro.app.R;

import util.ParentLock;

public final class PasswordConfirmListener implements DialogInterface.OnClickListener {
    public final EditText passwordField;
    public final Activity activity;
    public final PasswordConfirmCallback callback;

    public PasswordConfirmListener(EditText passwordField, Activity activity, PasswordConfirmCallback callback) {
        this.passwordField = passwordField;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final EditText field = this.passwordField;
        // The comparison is exact and case-sensitive; null field text always counts as a mismatch.
        if (field.getText() != null && field.getText().toString().equals(App.instance.settings.getParentPassword()))  {
            // This static flag is shared process-wide, so any code that reads ParentLock sees the
            // unlock.
            ParentLock.unlocked = true;
            PasswordConfirmCallback confirmCallback = this.callback;
            // A null callback is allowed; the unlock still takes effect.
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.invalid_password), Toast.LENGTH_LONG).show();
        }
    }
}
