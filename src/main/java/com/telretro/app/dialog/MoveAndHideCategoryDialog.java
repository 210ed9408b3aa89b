/*
 * Reads the TYPE extra when created. If TYPE has non-blank text, it shows the loading state and
 * runs a CategoryRequest for the current account through the app's ApiClient, with a
 * CategoryLoadCallback bound to this dialog receiving the result. A missing or whitespace-only
 * type shows a message and closes the dialog.
 */
package com.telretro.app.dialog;

import android.os.Bundle;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.CategoryRequest;
import com.telretro.app.App;

import app.ui.dialog.CategoryLoadCallback;
import app.ui.dialog.MoveAndHideBase;

public class MoveAndHideCategoryDialog extends MoveAndHideBase {

    public static final int DEFAULT_CODE = 0;

    public String type;

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        this.type = getIntent().getStringExtra("TYPE");
        if (type != null && !type.trim().isEmpty()) {
            showLoading(true);
            ApiClient apiClient = App.instance.getApiClient();
            String accountId = App.instance.getSession().id;
            apiClient.withSession(new CategoryRequest(apiClient, accountId, type,
                    new CategoryLoadCallback(this, 0), false));
        } else {
           showMessage("invalid type");
           finish();
        }
    }
}
