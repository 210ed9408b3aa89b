/*
 * Runs when the user confirms deleting a playlist. It shows the loading indicator and queues a
 * ServerTask for the stored server id on the API client's session. The outcome goes to a
 * PlaylistsCallback in mode 1.
 */
package app.listeners;

import android.content.DialogInterface;

import app.tasks.ServerTask;

import com.garmenix.lib.api.ApiClient;
import com.telretro.app.App;
import com.telretro.app.activity.PlaylistsActivity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PlaylistsActivity activity;
    public final String serverId;

    public DeleteConfirmListener(PlaylistsActivity activity, String serverId) {
        this.activity = activity;
        this.serverId = serverId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlaylistsActivity activity = this.activity;
        activity.showLoading(true);
        ApiClient api = App.instance.getApiClient();
        PlaylistsCallback callback = new PlaylistsCallback(activity, 1);

        // getClass() makes a null api fail with a NullPointerException before the task is created.
        api.getClass();
        api.withSession(new ServerTask(api, serverId, callback, 8));
    }
}
