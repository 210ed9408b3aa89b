/*
 * A history request to the backend for one server, sent once the session is ready; kind picks it:
 * 1 live, 2 movie and 3 series history lists, 0 series and 12 movie progress by id (answered
 * through ApiCallback kinds 6 and 16), 5 and 8 save series and movie progress. Lists go to the
 * listener's live, movie or series hook; errors to onError, and onHideProgress ends every call.
 */
package com.garmenix.lib.api;

import app.api.CategoryLoadListener;

import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.VodStreamHistory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.ApiSession;
import session.SessionCallback;

/**
 * One object serves as the session callback and, for the list and save kinds, also as the Retrofit
 * callback of the request it sends.
 */
public final class ApiRequest implements SessionCallback, Callback {
    public final ApiClient client;
    public final Object argument;
    public final String serverId;
    public final CategoryLoadListener listener;
    public final int kind;

    /**
     * Constructor for the list kinds 1, 2 and 3, which need no argument.
     */
    public ApiRequest(ApiClient client, String serverId, CategoryLoadListener listener, int kind) {
        this(client, null, serverId, listener, kind);
    }

    public ApiRequest(ApiClient client, Object argument, String serverId, CategoryLoadListener listener, int kind) {
        this.client = client;
        this.argument = argument;
        this.serverId = serverId;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSessionReady(ApiSession session) {
        ApiService service = client.service;
        switch (kind) {
            case 0:
                // The progress kinds wrap the single id in a one-element list; List.of rejects
                // null, so argument must be a non-null Integer here. Their answers go to an
                // ApiCallback, not to this object's onResponse.
                service.getSeriesHistoryByIds(List.of((Integer) argument), serverId).enqueue(new ApiCallback(client, listener, 6));
                break;
            case 12:
                service.getVodHistoryByIds(List.of((Integer) argument), serverId).enqueue(new ApiCallback(client, listener, 16));
                break;
            case 1:
                service.getLiveHistory(serverId).enqueue(this);
                break;
            case 2:
                service.getVodHistory(serverId).enqueue(this);
                break;
            case 3:
                service.getSeriesHistory(serverId).enqueue(this);
                break;
            case 5:
                service.putSeriesHistory((SeriesHistory) argument, serverId).enqueue(this);
                break;
            // Any kind not matched above, 8 included, saves movie progress, so argument must then
            // be a VodStreamHistory.
            default:
                service.putVodHistory((VodStreamHistory) argument, serverId).enqueue(this);
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only kinds 1 to 3 pass a body on; a successful save (kind 5 or 8) just ends with
        // onHideProgress.
        if (!response.isSuccessful()) {
            listener.onError(response.code(), new Throwable(ApiClient.parseErrorMessage(client, response.errorBody())));
        } else if (kind == 1) {
            listener.onLiveStreamsLoaded((List) response.body());
        } else if (kind == 2) {
            listener.onVodStreamsLoaded((List) response.body());
        } else if (kind == 3) {
            listener.onSeriesLoaded((List) response.body());
        }
        listener.onHideProgress();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure has no HTTP status, so 0 is passed as the code; the message goes through
        // ApiClient.maskHost before it reaches the listener.
        listener.onError(0, new Throwable(ApiClient.maskHost(client, t.getMessage())));
        listener.onHideProgress();
    }
}
