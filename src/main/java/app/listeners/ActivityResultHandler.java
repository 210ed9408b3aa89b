/*
 * Handles the result of the category actions dialog: it reads SELECTED_KEY and either opens the
 * move-and-hide screen, saves a new sort order or reports a chosen item. Keys are told apart by
 * how many "|"-separated parts they have.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.settings.SettingsStore;
import app.ui.dialog.MoveAndHideShell;

import com.telretro.app.App;

public final class ActivityResultHandler implements activityresult.ActivityResultListener {
    public final AccountInfoActivity activity;

    public ActivityResultHandler(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleActivityResult(Object result) {
        AccountInfoActivity activity = this.activity;

        activityresult.ActivityResult activityResult = (activityresult.ActivityResult) result;
        if (activityResult.resultCode == Activity.RESULT_OK) {
            Intent data = activityResult.data;
            String key = data.getStringExtra("SELECTED_KEY");

            if (key != null && key.equals("move")) {
                Intent intent = new Intent(activity, MoveAndHideShell.class);
                intent.putExtra("CATEGORY_ID", "");
                activity.startActivity(intent);
                return;
            }

            String[] arr = key.split("\\|");
            // Two parts, e.g. "1|0", are saved under the dialog's TAG extra as "1|0" and passed as
            // (1, 0) to onSelectionChanged; the next category load reads that same setting.
            if (arr.length == 2) {
                String prefKey = data.getStringExtra("TAG");
                int selectedKey = Integer.parseInt(arr[0]);
                int type = Integer.parseInt(arr[1]);
                SettingsStore settings = App.instance.getSettings();
                String value = selectedKey + "|" + type;
                settings.preferences.edit().putString(prefKey, value).apply();
                activity.onSelectionChanged(selectedKey, type);
            } else if (arr.length == 3) {
                String itemKey = arr[0] + "_" + arr[2];
                int position = Integer.parseInt(arr[1]);
                activity.onItemChosen(position, itemKey);
            }
        }
    }
}
