/*
 * Selects a row of the live stream list in two posted steps. Mode 0 gives the list focus and posts
 * a mode-1 copy of itself. That copy then clicks the row at the stored position after the focus
 * request has run.
 */
package app.listeners;

import com.telretro.app.activity.LiveStreamsActivity;

public final class SelectRunnable implements Runnable {
    public final int mode;
    public final LiveStreamsActivity activity;
    public final int position;

    public SelectRunnable(LiveStreamsActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int m = mode;
        LiveStreamsActivity act = activity;

        switch (m) {
            case 0:
                act.streamList.requestFocus();
                act.streamList.post(new SelectRunnable(act, position, 1));
                return;
        }

        act.streamList.performItemClick(null, position, position);
    }
}
