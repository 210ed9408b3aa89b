/*
 * Receives the backend's current offers: when there is one, OffersActivity opens with the first
 * under the extra OFFER. The listener hears about errors and the end of the call.
 */
package com.garmenix.lib.api;

import android.content.Intent;

import app.api.CategoryLoadListener;

import com.telretro.app.App;
import com.telretro.app.activity.subscription.OffersActivity;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskCallback implements Callback {
    public final ApiClient client;
    public final CategoryLoadListener listener;
    public final int kind;

    public TaskCallback(ApiClient client, CategoryLoadListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            listener.onError(response.code(), new Throwable(ApiClient.parseErrorMessage(client, response.errorBody())));
        } else if (response.body() != null && !((List) response.body()).isEmpty()) {
            Intent intent = new Intent(App.instance, OffersActivity.class);
            // The cast picks the Serializable overload of putExtra, so the offer object must
            // implement Serializable or the cast fails.
            intent.putExtra("OFFER", (Serializable) ((List) response.body()).get(0));
            // The activity is started from the application context rather than from an activity,
            // so FLAG_ACTIVITY_NEW_TASK is required for startActivity to be allowed.
            App.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Runs after both the error branch and the success branch, so the listener's progress ends
        // however the answer turned out.
        listener.onHideProgress();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(0, new Throwable(ApiClient.maskHost(client, t.getMessage())));
        listener.onHideProgress();
    }
}
