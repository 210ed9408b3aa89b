/*
 * Application state shared by the screens through App.instance: the backend login answer, the
 * chosen playlist (read from KEY_SERVER and cached), the settings, the backend client, the
 * catalogue database and repository, the Xtream service of the playlist, the favourites and the
 * selection to restore in the lists. The backend address is baseUrl, which the splash sets; the
 * system property api.base.url, when given, replaces it, e.g. to reach a replacement backend on
 * this machine.
 */
package ua;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.catalog.AdultFilterApp;
import app.catalog.AppSession;
import app.catalog.DatabaseHelper;
import app.catalog.StreamRepository;
import app.misc.FavoriteStore;
import app.service.EpgService;
import app.settings.SettingsStore;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.response.LoginResponse;
import com.google.gson.Gson;

import imaging.ImageLoader;

public abstract class BaseApplication extends AdultFilterApp {
    public LoginResponse loginResponse;
    /** The playlist parsed from KEY_SERVER; null makes getSession read it again. */
    public AppSession cachedSession;
    public String baseUrl;
    public boolean updateChecked;
    public String lastCategoryId;
    public int selectedStreamId;
    public int selectedServer;
    public String selectedPlaylist;
    public Object cachedData;
    public SettingsStore settings;
    private ApiClient apiClient;
    private DatabaseHelper database;
    private StreamRepository streamRepository;
    private FavoriteStore favoriteStore;
    private ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        settings = new SettingsStore(this);
        database = new DatabaseHelper(this);
        database.init();
        streamRepository = new StreamRepository(database.database);
    }

    public SettingsStore getSettings() {
        return settings;
    }

    /** The chosen playlist, or null when none is saved. */
    public AppSession getSession() {
        String json = settings.preferences.getString("KEY_SERVER", null);
        if (json == null) {
            cachedSession = null;
        } else if (cachedSession == null) {
            cachedSession = new Gson().fromJson(json, AppSession.class);
        }
        return cachedSession;
    }

    public ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new ApiClient();
            apiClient.baseUrl = System.getProperty("api.base.url", baseUrl);
            apiClient.userAgent = getPackageName() + " (Android " + Build.VERSION.RELEASE + ")";
        }
        return apiClient;
    }

    public DatabaseHelper getDatabase() {
        return database;
    }

    public StreamRepository getStreamRepository() {
        return streamRepository;
    }

    public FavoriteStore getFavoriteStore() {
        if (favoriteStore == null) {
            favoriteStore = new FavoriteStore(this);
        }
        return favoriteStore;
    }

    /** The Xtream service of the chosen playlist, built from the saved one when none is set. */
    public EpgService getEpgService() {
        if (epgService == null && getSession() != null) {
            epgService = new EpgService(getSession());
        }
        return epgService;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }

    public boolean isUpdateChecked() {
        return updateChecked;
    }

    public boolean isFromPlayStore() {
        return "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));
    }

    public void openTrailer(String youtubeId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + youtubeId));
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Stops the catalogue downloads when the app is left. */
    public void shutdown() {
        if (streamRepository.httpClient != null) {
            streamRepository.httpClient.dispatcher().cancelAll();
        }
    }
}
