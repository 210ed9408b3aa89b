/*
 * Pairs a PlayerSubtitlesActivity with the index of one of its lists (0 the online subtitles, 1 the
 * embedded tracks) and acts on a tapped row of the online list: a language asks the backend's
 * subtitle search for the stream (and episode) in that language, whose answer ApiCallback kind 1
 * lists; a subtitle found is downloaded to a file and set on its row by BackgroundTaskRunnable 0,
 * or its error shown through ServerSwitchTask 0.
 */
package app.listeners;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.Subtitle;
import com.telretro.app.App;
import com.telretro.app.activity.PlayerSubtitlesActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.player.TrackInfo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public  final  class SubtitlesActivityHolder {
    public final      int index;
    public final      PlayerSubtitlesActivity activity;

    public SubtitlesActivityHolder(PlayerSubtitlesActivity playerSubtitlesActivity, int index) {
        this.index = index;
        this.activity = playerSubtitlesActivity;
    }

    public void onTrackClick(TrackInfo track) {
        if (index != 0) {
            return;
        }
        activity.showLoading(true);
        if (track.value instanceof Subtitle) {
            download(track, (Subtitle) track.value);
            return;
        }
        ApiClient client = App.instance.getApiClient();
        HttpUrl url = HttpUrl.get(client.baseUrl).newBuilder("api/end-users/subtitles").addQueryParameter("query", activity.streamName)
                .addQueryParameter("language", track.getName()).addQueryParameter("episode", activity.episodeName).build();
        client.withSession(session -> ((OkHttpClient) session.retrofit.callFactory()).newCall(new Request.Builder().url(url).build())
                .enqueue(new com.garmenix.lib.api.ApiCallback(client, new ApiCallback(1, activity), 0)));
    }

    private void download(TrackInfo track, Subtitle subtitle) {
        ServerSwitchTask task = new ServerSwitchTask(activity, 0, null);
        new OkHttpClient().newCall(new Request.Builder().url(subtitle.getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                task.onError(0, e);
                task.onHideProgress();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (response) {
                    if (!response.isSuccessful()) {
                        task.onError(response.code(), new Throwable(response.message()));
                    } else {
                        File file = File.createTempFile("subtitle", ".srt", activity.getCacheDir());
                        Files.write(file.toPath(), response.body().bytes());
                        activity.runOnUiThread(new BackgroundTaskRunnable(task, track, file, 0));
                    }
                }
                task.onHideProgress();
            }
        });
    }
}
