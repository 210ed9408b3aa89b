/*
 * Base of the subscription screens (products, offers). When such a screen is the last one of its
 * task, back leaves the whole app through TaskRunnable 13 (App shutdown, then finishAffinity);
 * otherwise back returns to the screen below.
 */
package screens;

import app.listeners.TaskRunnable;
import app.ui.base.BaseActivity;

public abstract class ExitableActivity extends BaseActivity {
    @Override
    public boolean handleBackPressed() {
        if (!isTaskRoot()) {
            return false;
        }
        new TaskRunnable(13, this).run();
        return true;
    }
}
