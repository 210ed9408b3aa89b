/*
 * Parental lock in front of adult categories: ask runs the callback at once for other categories
 * (or once the lock is open), and otherwise asks for the parent password, which
 * PasswordConfirmListener checks against the stored one before it opens the lock and runs the
 * callback. The list screens close the lock again before each category click.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import app.ui.dialog.PasswordConfirmCallback;
import app.ui.dialog.PasswordConfirmListener;

public final class ParentLock {
    public static boolean unlocked;

    private ParentLock() {
    }

    public static void ask(Activity activity, boolean adult, PasswordConfirmCallback callback) {
        if (!adult || unlocked) {
            callback.onConfirm();
            return;
        }
        EditText password = new EditText(activity);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle("Parental Lock")
                .setMessage("Enter the parent password")
                .setView(password)
                .setPositiveButton("Ok", new PasswordConfirmListener(password, activity, callback))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
