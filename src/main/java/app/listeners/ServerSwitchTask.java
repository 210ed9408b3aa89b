/*
 * Listener whose owner and extra mean different things depending on kind and method. For the
 * progress, error and password callbacks, the owner is a subtitles, playlists or parental lock
 * activity, chosen by kind 0, 1 or 2. loadSeriesFavorites expects a FavoriteStore owner with an
 * optional ListCallback as extra. switchServer expects a PlaylistsActivity owner with a Status as
 * extra; it saves the chosen server's session, rebuilds the local database for it, resets the
 * selection state and restarts at the playlist home screen.
 */
package app.listeners;

import android.content.Intent;

import com.logicyel.xtream.api.model.Status;
import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.Server;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.internal.Streams;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.PlayerSubtitlesActivity;
import com.telretro.app.activity.PlaylistHomeActivity;
import com.telretro.app.activity.PlaylistsActivity;

import app.api.CategoryLoadListener;
import app.catalog.AppSession;
import app.catalog.DatabaseHelper;
import app.misc.FavoriteStore;
import app.settings.ParentalControlDialog;
import app.settings.SettingsStore;
import app.store.ListCallback;
import app.tasks.ActivityRunnable;
import app.ui.adapter.LanguageAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ua.BaseApplication;

public final class ServerSwitchTask extends CategoryLoadListener {
    public final  int kind;
    public final  Object owner;
    public final  Object extra;

    /**
     * The owner comes first, then the kind, then the extra.
     */
    public ServerSwitchTask(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onHideProgress() {
        // Kinds other than 0, 1 and 2 ignore the call.
        switch (this.kind) {
            case 0:
                ((PlayerSubtitlesActivity) this.owner).showLoading(false);
                return;
            case 1:
                ((PlaylistsActivity) this.owner).showLoading(false);
                return;
            case 2:
                ((ParentalControlDialog) this.owner).showLoading(false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(int code, Throwable error) {
        switch (this.kind) {
            // Kind 0 hands the error to an ActivityRunnable on the UI thread. Kinds 1 and 2 show
            // the message directly, and that message may be null.
            case 0:
                ((PlayerSubtitlesActivity) this.owner).runOnUiThread(new ActivityRunnable(this, 5, error));
                return;
            case 1:
                ((PlaylistsActivity) this.owner).showMessage(error.getMessage());
                return;
            case 2:
                ((ParentalControlDialog) this.owner).showMessage(error.getMessage());
                return;
            default:
                return;
        }
    }

    /**
     * Each stored series history becomes a stream appended to the shared
     * FavoriteStore.seriesStreams list.
     */
    public void loadSeriesFavorites(HashMap hashMap) {
        Iterator it = hashMap.values().iterator();
        while (it.hasNext()) {
            SeriesHistory seriesHistory = (SeriesHistory) it.next();
            FavoriteStore.seriesStreams.add(SeriesHistory.buildStream(seriesHistory));
        }
        // The broadcast goes out before the callback runs. It is sent through the store's primary
        // field, which must hold the App instance.
        Intent intent = new Intent("ACTION_FAVORITE_LOAD");
        intent.putExtra("TYPE", "SERIES");
        ((App) ((FavoriteStore) this.owner).primary).sendBroadcast(intent);
        ListCallback listCallback = (ListCallback) this.extra;
        if (listCallback != null) {
            // The callback receives the shared list itself, not a copy.
            listCallback.onLoaded(FavoriteStore.seriesStreams);
        }
    }

    @Override
    public void onPasswordChanged() {
        // Only kind 2 handles this: it stores extra as the new parent password and shows a
        // confirmation toast.
        switch (this.kind) {
            case 2:
                App.instance.settings.setParentPassword((String) this.extra);
                ParentalControlDialog parentalLockActivity = (ParentalControlDialog) this.owner;
                parentalLockActivity.showMessage(parentalLockActivity.getString(R.string.parent_password_changed));
                return;
            default:
                return;
        }
    }

    public void switchServer(Server server) {
        Status status = (Status) this.extra;
        PlaylistsActivity playlistsActivity = (PlaylistsActivity) this.owner;
        // A null server, or one whose domain fails isValidDomain, skips all of the switch and only
        // shows the invalid server message.
        if (server != null && AppSession.isValidDomain(server.getDomain())) {
            AppSession authenticationResponse = new AppSession(server.getId().toString(), server.getName(), server.getDomain(), server.getUsername(), server.getPassword(), status.getServerInfo().getTimezone(), status.getUserInfo().getExpDate());
            List<String> allowedOutputFormats = status.getUserInfo().getAllowedOutputFormats();
            authenticationResponse.allowedOutputFormats = allowedOutputFormats;
            if (authenticationResponse.allowedOutputFormats == null) {
                authenticationResponse.allowedOutputFormats = new ArrayList();
            }
            SettingsStore i = App.instance.getSettings();
            i.getClass();
            // The session is serialized into a StringBuilder and saved under KEY_SERVER;
            // SharedPreferences apply() writes to disk asynchronously.
            Gson serializer = new Gson();
            StringBuilder sb = new StringBuilder();
            try {
                serializer.toJson(authenticationResponse, AppSession.class, serializer.newJsonWriter(Streams.writerForAppendable(sb)));
                String json = sb.toString();
                i.preferences.edit().putString("KEY_SERVER", json).apply();
                // Start from an empty database for the newly selected server
                DatabaseHelper database = App.instance.getDatabase();
                // init() must follow deleteDatabase so the helper reopens a fresh appdb before
                // saveServer writes the new session into it.
                database.context.deleteDatabase("appdb");
                database.init();
                database.saveServer(authenticationResponse);
                // Cleared so that nothing reads the previous server's cached value after the
                // switch.
                App.instance.cachedSession = null;
                playlistsActivity.setTitle(server.getName());
                BaseApplication state = App.instance;
                state.selectedServer = 0;
                state.selectedPlaylist = "";
                LanguageAdapter languageAdapter = playlistsActivity.playlistAdapter;
                languageAdapter.getClass();
                // The selected index comes from the current server's id; a non-numeric id or any
                // other failure leaves the previous index in place.
                try {
                    languageAdapter.selectedIndex = Integer.parseInt(App.instance.getSession().id);
                } catch (Exception unused) {
                }
                languageAdapter.notifyDataSetChanged();
                Intent intent = new Intent(playlistsActivity, PlaylistHomeActivity.class);
                intent.addFlags(805306368);
                playlistsActivity.startActivity(intent);
                return;
            } catch (IOException e) {
                // A write failure is rethrown unchecked, so none of the later steps run and no
                // message is shown.
                throw new JsonIOException(e);
            }
        }
        // Reached only for an invalid server, because the success path returns earlier.
        playlistsActivity.showMessage("Invalid server");
    }
}
