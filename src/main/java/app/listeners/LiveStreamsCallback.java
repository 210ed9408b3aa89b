/*
 * Receives the asynchronous live-stream list for the live-streams screen and hides the loading
 * indicator on both outcomes. On error it shows the throwable's message; on success it hands the
 * list to the activity's static displayStreams. The mode field is stored but never read.
 */
package app.listeners;

import com.telretro.app.activity.LiveStreamsActivity;

import java.util.List;

@SuppressWarnings("all")
public final class LiveStreamsCallback implements app.catalog.ResultCallback {

    public final int mode;
    public final com.telretro.app.activity.LiveStreamsActivity activity;

    public LiveStreamsCallback(com.telretro.app.activity.LiveStreamsActivity activity, int mode) { this.mode=mode; this.activity=activity; }

        @Override
        public final void onError(final Throwable t) {

            activity.showLoading(false);
            activity.showMessage(t.getMessage());
        }

        @Override
        public final void onResult(final Object result) {

            // The result is cast to a raw List; any other type throws ClassCastException before
            // loading is hidden.
            List streams = (List) result;
            activity.showLoading(false);
            LiveStreamsActivity.displayStreams(activity, streams);
        }

    }
