/*
 * The Xtream service of one playlist: api calls player_api.php on the session's server, and the
 * helpers start the category and series requests the screens make, with the answer going to an
 * EpgCallback. cancel drops the requests still running.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.SeriesInfoCallback;
import app.catalog.AppSession;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EpgService {
    public final AppSession session;
    public final EpgApi api;
    private final OkHttpClient httpClient = new OkHttpClient();

    public EpgService(AppSession session) {
        this.session = session;
        String base = session.serverUrl.endsWith("/") ? session.serverUrl : session.serverUrl + "/";
        this.api = new Retrofit.Builder().baseUrl(base).client(httpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(EpgApi.class);
    }

    public void getVodStreams(String categoryId, SeriesInfoCallback callback) {
        api.getVodStreams(session.username, session.password, categoryId).enqueue(new EpgCallback(this, callback, 3));
    }

    public void getSeries(String categoryId, SeriesInfoCallback callback) {
        api.getSeries(session.username, session.password, categoryId).enqueue(new EpgCallback(this, callback, 4));
    }

    public void getSeriesInfo(int seriesId, SeriesInfoCallback callback) {
        api.getSeriesInfo(session.username, session.password, seriesId).enqueue(new EpgCallback(this, callback, 5));
    }

    public void cancel() {
        httpClient.dispatcher().cancelAll();
    }
}
