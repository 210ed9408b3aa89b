/*
 * A Runnable posted to a screen's main thread. Kind 5 shows the error a ServerSwitchTask got while
 * fetching a subtitle to the subtitles screen that owns it; other kinds do nothing.
 */
package app.tasks;

import android.app.Activity;
import android.widget.Toast;

import app.listeners.ServerSwitchTask;

public final class ActivityRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ActivityRunnable(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 5) {
            Toast.makeText((Activity) ((ServerSwitchTask) owner).owner, ((Throwable) value).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
