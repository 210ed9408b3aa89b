/*
 * Holds the backend connection state and builds it lazily. withSession creates an ApiSession off
 * the main thread on first use and afterwards hands the stored one straight to the caller.
 * ApiCallback fills in session and service once setup succeeds, and the two request methods queue
 * their work as session callbacks. The static helpers turn error text into messages with the base
 * URL hidden.
 */
package com.garmenix.lib.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.logicyel.xtream.api.model.ErrorResponse;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.api.CategoryLoadListener;

import okhttp3.ResponseBody;

import session.ApiSession;
import session.SessionCallback;

import util.Masker;

import workers.ResolveTask;

public final class ApiClient {
    /**
     * Server root. It is also the text hidden in error messages, so it must be non-null whenever
     * parseErrorMessage runs.
     */
    public String baseUrl;
    /**
     * Null until the first session is ready; withSession treats this or service being null as
     * having no session.
     */
    public ApiSession session;
    public ApiService service;
    public String userAgent;

    /**
     * The full base URL is replaced before its bare host, so a message containing the URL gets the
     * URL mask instead of a URL with only its host masked. Any exception, such as a null message
     * reaching replace, returns the fixed fallback text.
     */
    public static String maskHost(ApiClient baseClient, String str) {
        String replace = str;
        String urlStr = baseClient.baseUrl;
        try {
            String host = Uri.parse(urlStr).getHost();
            if (host == null) {
                host = "";
            }
            Masker masker = new Masker();
            return replace.replace(urlStr, masker.mask(urlStr)).replace(host, masker.mask(host));
        } catch (Exception unused) {
            return "Error trimming host.";
        }
    }

    /**
     * Reads the error body as text and then tries to read it as an ErrorResponse, preferring its
     * message and falling back to its text when message is null or empty. If the body is not that
     * JSON, the raw text is kept; the base URL in the result is then replaced with three dashes.
     */
    public static String parseErrorMessage(ApiClient baseClient, ResponseBody responseBody) {
        String message;
        try {
            message = responseBody.string();
        } catch (Exception e) {
            message = e.getMessage();
        }
        try {
            ErrorResponse errorResponse = new Gson().fromJson
                    (message, TypeToken.get(ErrorResponse.class));
            if (errorResponse != null) {
                message = errorResponse.getMessage();
                if (message == null || message.isEmpty()) {
                    message = errorResponse.getText();
                }
            }
        } catch (Exception unused2) {
        }
        // A null message becomes an empty string rather than null.
        return message == null ? "" : message.replace(baseClient.baseUrl, "---");
    }

    /**
     * When session and service are both set, the callback runs at once on the caller's thread.
     * Otherwise a new single-thread executor runs a ResolveTask, and the result comes back through
     * an ApiCallback of kind 9, whose onSessionReady stores the session before notifying the
     * caller.
     */
    public final void withSession(SessionCallback onSessionCreated) {
        ApiSession session = this.session;
        if (session == null || this.service == null) {
            try {
                String baseUrl = this.baseUrl;
                ApiCallback cb = new ApiCallback(this, onSessionCreated, 9);
                Handler handler = new Handler(Looper.getMainLooper());
                Executor threadExecutor = Executors.newSingleThreadExecutor();
                // The session is built on a background thread and handed to cb.
                threadExecutor.execute(new ResolveTask(baseUrl, handler, cb, threadExecutor, 7));
            } catch (Exception e) {
            }
        } else {
            onSessionCreated.onSessionReady(session);
        }
    }

    public final void requestPrimary(String path, CategoryLoadListener listener) {
        // The path and listener are wrapped in an ApiRequest that runs once a session is
        // available.
        withSession(new ApiRequest(this, path, listener, 2));
    }

    public final void requestSecondary(String path, CategoryLoadListener listener) {
        withSession(new ApiRequest(this, path, listener, 3));
    }
}
