/*
 * Builds the backend session off the main thread: an OkHttp client that adds the saved KEY_TOKEN
 * as "Authorization: Bearer <token>" (when one is saved) and the user agent to every call, and a
 * Retrofit instance on baseUrl with Gson whose callbacks run on the main thread. The session, or
 * the error, is posted to the callback on the main handler; the executor is then shut down.
 */
package workers;

import android.os.Handler;

import com.telretro.app.App;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import session.ApiSession;
import session.SessionCallback;

public final class ResolveTask implements Runnable {
    public final String baseUrl;
    public final Handler handler;
    public final SessionCallback callback;
    public final Executor executor;
    public final int kind;

    public ResolveTask(String baseUrl, Handler handler, SessionCallback callback, Executor executor, int kind) {
        this.baseUrl = baseUrl;
        this.handler = handler;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String token = App.instance.getSettings().preferences.getString("KEY_TOKEN", null);
                if (token != null && !token.isEmpty()) {
                    request.header("Authorization", "Bearer " + token);
                }
                if (ApiSession.userAgent != null) {
                    request.header("User-Agent", ApiSession.userAgent);
                }
                return chain.proceed(request.build());
            }).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .callbackExecutor(handler::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            ApiSession session = new ApiSession(retrofit);
            handler.post(() -> callback.onSessionReady(session));
        } catch (Exception e) {
            handler.post(() -> callback.onSessionError(e));
        }
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }
}
