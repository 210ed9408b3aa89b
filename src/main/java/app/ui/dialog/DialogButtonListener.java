/*
 * Handles the two buttons of the move-and-hide dialog. Mode 0 simply closes the dialog; any other
 * mode saves the current arrangement. Saving reads each row's CategoryItem tag in on-screen order,
 * maps the items with CategoryMapper and enqueues a SaveCategoriesRequest on the shared ApiClient.
 * A mode 1 CategoryLoadCallback is attached, and its onFinish clears the loading state once the
 * request ends.
 */
package app.ui.dialog;

import android.view.View;

import app.catalog.AppSession;
import app.ui.adapter.CategoryMapper;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.SaveCategoriesRequest;
import com.telretro.app.App;
import com.telretro.app.dialog.MoveAndHideCategoryDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final MoveAndHideBase dialog;

    public DialogButtonListener(MoveAndHideBase dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.finish();
                return;
            default:
                ArrayList items = new ArrayList();

                // Child order is the visible order after any drags or D-pad moves, so the list
                // sent to the server carries the user's new ordering.
                for(int index = 0; index < this.dialog.container.getChildCount(); ++index) {
                    try {
                        // A row whose tag is not a CategoryItem throws on the cast and is skipped,
                        // so only category rows reach the request.
                        items.add((CategoryItem)this.dialog.container.getChildAt(index).getTag());
                    } catch (Exception ignored) {
                    }
                }

                // The cast assumes the hosting dialog is a MoveAndHideCategoryDialog; any other
                // MoveAndHideBase subclass would throw ClassCastException here.
                MoveAndHideCategoryDialog categoryDialog = (MoveAndHideCategoryDialog)this.dialog;
                AppSession session = App.instance.getSession();
                // Without a session nothing is sent and the loading indicator is never turned on,
                // so there is nothing to reset.
                if (session == null) {
                    categoryDialog.showMessage("invalid server");
                } else {
                    List categories = (List) items.stream().map(new CategoryMapper(5)).collect(Collectors.toList());
                    // Loading is switched on before enqueueing; the mode 1 callback's onFinish
                    // turns it off again.
                    categoryDialog.showLoading(true);
                    ApiClient apiClient = App.instance.getApiClient();
                    apiClient.withSession(new SaveCategoriesRequest(apiClient, session.id, categoryDialog.type, categories, new CategoryLoadCallback(categoryDialog, 1), 1));
                }
        }
    }
}
