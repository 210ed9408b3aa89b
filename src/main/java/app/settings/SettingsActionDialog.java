/*
 * Dialog screen that clears the watch history of one stream type on the backend (all of it);
 * the answer comes back through ApiCallback kind 9 ("success" or the error).
 */
package app.settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.catalog.AppSession;
import app.listeners.ApiCallback;
import app.ui.base.BaseActivity;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.SaveCategoriesRequest;
import com.telretro.app.App;
import com.telretro.app.R;

public class SettingsActionDialog extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this, null, 0, R.style.Txt);
        title.setText("Clear the watch history of:");
        column.addView(title);
        // Each pair holds the backend stream type and its shown label. The first element is what
        // the button sends, for example "VOD" for the movies label.
        String[][] types = {{"LIVE", getString(R.string.live_tv)}, {"VOD", getString(R.string.movies)}, {"SERIES", getString(R.string.series)}};
        for (String[] type : types) {
            TextView button = new TextView(this, null, 0, R.style.Btn);
            button.setText(type[1]);
            // Each lambda captures its own pair from the loop, so every button clears only its own
            // type.
            button.setOnClickListener(view -> clear(type[0]));
            column.addView(button);
        }
        setContentView(column);
    }

    private void clear(String streamType) {
        AppSession session = App.instance.getSession();
        // Without a chosen playlist there is no session id to clear against, so only a message is
        // shown and no request is made.
        if (session == null) {
            showMessage("Please select a playlist first");
            return;
        }
        ApiClient apiClient = App.instance.getApiClient();
        // The request waits until the client's session is ready. It then clears "ALL" history of
        // the chosen type for this playlist's id, and the answer comes back to this screen through
        // ApiCallback kind 9.
        apiClient.withSession(new SaveCategoriesRequest(apiClient, session.id, "ALL", streamType, new ApiCallback(9, this), 0));
    }
}
