/*
 * Hands the backend's list of servers (playlists) to a listener's onPlaylistsLoaded, or the error
 * to onError; onHideProgress ends every call.
 */
package com.garmenix.lib.api;

import app.api.CategoryLoadListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListenerCallback implements Callback {
    public final ApiClient client;
    public final CategoryLoadListener listener;
    public final int kind;

    public ListenerCallback(ApiClient client, CategoryLoadListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A successful body is passed on as it is, so a null body reaches onPlaylistsLoaded as
        // null; on an HTTP error, ApiClient.parseErrorMessage builds the message from the error
        // body.
        if (response.isSuccessful()) {
            listener.onPlaylistsLoaded((List) response.body());
        } else {
            listener.onError(response.code(), new Throwable(ApiClient.parseErrorMessage(client, response.errorBody())));
        }
        listener.onHideProgress();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure without an HTTP answer reports code 0; the exception message goes through
        // ApiClient.maskHost first.
        listener.onError(0, new Throwable(ApiClient.maskHost(client, t.getMessage())));
        listener.onHideProgress();
    }
}
