/*
 * Handles the results of a playlist request for a PlaylistsActivity. When the request ends it
 * hides the loading indicator, and on failure it shows the error message. When playlists arrive it
 * fills the adapter and switches between the empty layout and the grid. reloadPlaylists clears a
 * stored preference, resets the title, shows loading and sends a RequestTask with a fresh callback
 * of kind 0, whose handlers then run as results arrive.
 */
package app.listeners;

import android.view.View;

import app.callbacks.CallbackAdapter;
import com.garmenix.lib.api.ApiClient;
import com.telretro.app.App;
import com.telretro.app.activity.PlaylistsActivity;

import java.util.List;

public final class PlaylistsCallback extends app.api.CategoryLoadListener {
	public final int kind;
	public final PlaylistsActivity activity;
	public PlaylistsCallback(PlaylistsActivity playlistsActivity, int kind) {
		super();
		this.kind = kind;
		this.activity = playlistsActivity;
	}

    public void reloadPlaylists() {
        // The KEY_SERVER entry is dropped before the request is built; apply() writes the change
        // in the background, so the request does not wait on storage.
        App.instance.getSettings().preferences.edit().remove("KEY_SERVER").apply();
        this.activity.setTitle("---");
		this.activity.showLoading(true);
        ApiClient api = App.instance.getApiClient();
        // The new callback is always kind 0, whatever this instance's kind is, so the case 0
        // branches below handle the reload's results.
        PlaylistsCallback callback = new PlaylistsCallback(this.activity, 0);
        api.withSession(new CallbackAdapter(api, 19, callback));
    }

	@Override
	public void onFinished() {
		switch (kind) {
			case 0:
				this.activity.showLoading(false);
				break;
			default:
				this.activity.showLoading(false);
				break;
		}
	}

	@Override
	public void onFailure(int code, Throwable error) {
		switch (kind) {
			case 0:
				this.activity.showMessage(error.getMessage());
				break;
			default:
				this.activity.showMessage(error.getMessage());
				break;
		}
	}

	@Override
	public void onPlaylistsLoaded(List list) {
		switch (kind) {
			case 0:
				// autoLoad is switched off the first time a load returns no playlists.
				if (this.activity.autoLoad && (list == null || list.isEmpty())) {
					this.activity.autoLoad = false;
				}
				this.activity.playlistAdapter.setItems(list);
				// VISIBLE shows a view and GONE removes it from layout. A null or empty list
				// shows emptyLayout and hides the grid; any other list does the reverse.
				if (list == null || list.isEmpty()) {
					this.activity.emptyLayout.setVisibility(View.VISIBLE);
					this.activity.playlistGrid.setVisibility(View.GONE);
					return;
				}
				this.activity.emptyLayout.setVisibility(View.GONE);
				this.activity.playlistGrid.setVisibility(View.VISIBLE);
				break;
		}
	}

}
