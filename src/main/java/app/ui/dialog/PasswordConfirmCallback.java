/*
 * Callback run once the parent password has been entered correctly.
 */
package app.ui.dialog;

public interface PasswordConfirmCallback {
    void onConfirm();
}
