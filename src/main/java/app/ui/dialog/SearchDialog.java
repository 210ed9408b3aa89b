/*
 * Channel jump on the live screen: letters and digits typed on the remote open this small dialog
 * and collect there; 1.5 s after the last one, TaskRunnable 24 keeps the text as query and closes
 * it, and the screen's dismiss listener jumps to the match. One instance is shared (instance).
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import app.listeners.TaskRunnable;

import com.telretro.app.R;

public final class SearchDialog extends Dialog {
    public static SearchDialog instance;
    public final TextView inputView;
    public String query = "";
    private final TaskRunnable closeTask = new TaskRunnable(24, this);

    public SearchDialog(Activity activity) {
        super(activity);
        inputView = new TextView(activity, null, 0, R.style.Txt);
        inputView.setTextSize(28);
        inputView.setPadding(32, 16, 32, 16);
        setContentView(inputView);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        char typed = (char) event.getUnicodeChar();
        if (event.getAction() != KeyEvent.ACTION_DOWN || !Character.isLetterOrDigit(typed)) {
            return isShowing() && super.dispatchKeyEvent(event);
        }
        if (!isShowing()) {
            query = "";
            show();
        }
        inputView.append(String.valueOf(typed));
        inputView.removeCallbacks(closeTask);
        inputView.postDelayed(closeTask, 1500L);
        return true;
    }
}
