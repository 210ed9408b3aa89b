/* The resume dialog's "watch from" button: closes the dialog and plays the item from its saved position. */
package app.playback;

import android.app.Dialog;
import android.view.View;

import app.callbacks.CallbackAdapter;
import app.player.PlaybackItem;

public final class ContinueClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CallbackAdapter callback;
    public final PlaybackItem item;

    public ContinueClickListener(Dialog dialog, CallbackAdapter callback, PlaybackItem item) {
        this.dialog = dialog;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.launchPlayer();
    }
}
