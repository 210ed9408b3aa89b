/*
 * Handles the ExitDialog's buttons. Mode 0 calls finishAffinity, which closes this activity and
 * the activities below it in the same task that share its affinity. Any other mode calls finish,
 * which closes only the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.telretro.app.dialog.ExitDialog;

public final class ExitClickListener implements View.OnClickListener {
    public final int mode;
    public final ExitDialog dialog;

    public ExitClickListener(ExitDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.finishAffinity();
                return;
            default:
                this.dialog.finish();
        }
    }
}
