/*
 * Changes a server's stored lists once the session is ready; kind picks the change: 0 clears the
 * watch history (duration, e.g. ALL, and stream type), answered through ApiCallback kind 13; 1
 * saves the order and hidden flags of one stream type's categories, answered through kind 17.
 */
package com.garmenix.lib.api;

import app.api.CategoryLoadListener;

import com.garmenix.lib.api.model.SortedCategory;

import java.util.List;

import session.ApiSession;
import session.SessionCallback;

public final class SaveCategoriesRequest implements SessionCallback {
    public final ApiClient client;
    public final String serverId;
    public final String text;
    public final Object value;
    public final CategoryLoadListener listener;
    public final int kind;

    public SaveCategoriesRequest(ApiClient client, String serverId, String text, Object value, CategoryLoadListener listener, int kind) {
        this.client = client;
        this.serverId = serverId;
        this.text = text;
        this.value = value;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSessionReady(ApiSession session) {
        if (kind == 0) {
            client.service.clearHistory(serverId, text, (String) value).enqueue(new ApiCallback(client, listener, 13));
        } else {
            client.service.updateSortedCategories(serverId, text, (List<SortedCategory>) value).enqueue(new ApiCallback(client, listener, 17));
        }
    }
}
