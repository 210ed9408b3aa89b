/*
 * Decides how a PlaybackItem resumes. If the saved position is within the first minute, it is
 * reset to zero and the player launches straight away. Otherwise a dialog offers to resume at the
 * saved position, shown as hours, minutes and seconds, or to start over. The caller's callback is
 * passed to both button listeners.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.callbacks.CallbackAdapter;
import app.player.PlaybackItem;
import app.playback.ContinueClickListener;
import app.ui.adapter.ActionClickListener;

import com.telretro.app.R;

import java.util.Locale;

public final class ContinueWatchingDialog extends Dialog {
    public ContinueWatchingDialog(Context context) {
        super(context);
    }

    public static void showContinueWatching(Activity activity, PlaybackItem item, CallbackAdapter callback) {
        // Nothing is shown or launched for an activity that is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Within the first minute playback simply starts over
        if (item.position <= 60L) {
            item.position = 0L;
            callback.launchPlayer();
            return;
        }
        Dialog dialog = new ContinueWatchingDialog(activity);
        dialog.setContentView(R.layout.dialog_continue_watching);
        // A transparent decor background leaves only the inflated layout's own visuals on screen.
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        TextView continueView = dialog.findViewById(R.id.btnContinue);
        long seconds = item.position;
        // The position is formatted as seconds; for example 3725 becomes "Watch From 01:02:05".
        continueView.setText(String.format(Locale.ENGLISH, "Watch From %02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60));
        continueView.setOnClickListener(new ContinueClickListener(dialog, callback, item));
        // The start-over button uses ActionClickListener in mode 2 with the same item and
        // callback.
        dialog.findViewById(R.id.btnStartOver).setOnClickListener(new ActionClickListener(dialog, item, callback, 2));
        dialog.show();
    }
}
