/*
 * Loads the categories of one stream type (LIVE, VOD or SERIES) for a list: the categories of the
 * local catalogue, in the order and with the hidden flags the user saved on the backend, new ones
 * last. With visibleOnly the hidden ones are left out. The list goes to onCategoriesLoaded.
 */
package com.garmenix.lib.api;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.api.CategoryLoadListener;

import com.garmenix.lib.api.model.SortedCategory;
import com.telretro.app.App;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.ApiSession;
import session.SessionCallback;

public final class CategoryRequest implements SessionCallback, Callback<List<SortedCategory>> {
    public final ApiClient client;
    public final String serverId;
    public final String type;
    public final CategoryLoadListener listener;
    public final boolean visibleOnly;

    public CategoryRequest(ApiClient client, String serverId, String type, CategoryLoadListener listener, boolean visibleOnly) {
        this.client = client;
        this.serverId = serverId;
        this.type = type;
        this.listener = listener;
        this.visibleOnly = visibleOnly;
    }

    @Override
    public void onSessionReady(ApiSession session) {
        client.service.getSortedCategories(serverId, type).enqueue(this);
    }

    @Override
    public void onResponse(Call<List<SortedCategory>> call, Response<List<SortedCategory>> response) {
        if (response.isSuccessful()) {
            Map<String, String> local = new LinkedHashMap<>();
            // Collects the local catalogue's categories of this type, matched on the lower-cased
            // type name; the LinkedHashMap keeps the rows in cursor order, which is the order that
            // new categories get at the end. try-with-resources closes the cursor.
            SQLiteDatabase db = (SQLiteDatabase) App.instance.getDatabase().database.payload;
            try (Cursor cursor = db.rawQuery("SELECT category_id, category_name FROM categories WHERE type = ?",
                    new String[]{type.toLowerCase(Locale.ROOT)})) {
                while (cursor.moveToNext()) {
                    local.put(cursor.getString(0), cursor.getString(1));
                }
            }
            // Copies the backend list so that it can be sorted, and treats a null body as no saved
            // order; List.sort is stable, so categories with equal order values keep the backend's
            // sequence.
            List<SortedCategory> saved = response.body() == null ? new ArrayList<>() : new ArrayList<>(response.body());
            saved.sort(Comparator.comparingInt(SortedCategory::getCategoryOrder));
            List<SortedCategory> categories = new ArrayList<>();
            for (SortedCategory category : saved) {
                // Removing from local both looks up the current name and marks the id as placed.
                // Saved ids no longer in the catalogue are dropped, a duplicate saved id is
                // skipped the second time, and whatever is left in local is new. Example: local A,
                // B, C with saved C(0, hidden), X(1), A(2) gives C 0 hidden, A 1, then B 2
                // visible.
                String name = local.remove(category.getCategoryId());
                if (name != null) {
                    // Orders are renumbered from categories.size(), so they run 0, 1, 2 without
                    // gaps whatever the saved values were.
                    categories.add(new SortedCategory(category.getCategoryId(), name, categories.size(), category.isHidden()));
                }
            }
            for (Map.Entry<String, String> category : local.entrySet()) {
                categories.add(new SortedCategory(category.getKey(), category.getValue(), categories.size(), false));
            }
            if (visibleOnly) {
                // Hidden categories are removed after numbering, so with visibleOnly the remaining
                // order values can have gaps.
                categories.removeIf(SortedCategory::isHidden);
            }
            listener.onCategoriesLoaded(categories);
        } else {
            listener.onError(response.code(), new Throwable(ApiClient.parseErrorMessage(client, response.errorBody())));
        }
        listener.onHideProgress();
    }

    @Override
    public void onFailure(Call<List<SortedCategory>> call, Throwable t) {
        listener.onError(0, new Throwable(ApiClient.maskHost(client, t.getMessage())));
        listener.onHideProgress();
    }
}
