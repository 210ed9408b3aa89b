/*
 * Dialog screen for the parent password, sent to the backend by ServerTask kind 10: Save changes
 * it to the typed one, stored on the device once the backend accepts it (ServerSwitchTask kind 2);
 * Reset sets it back to 0000 (ApiCallback kind 10). The lock asks for the stored one.
 */
package app.settings;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ApiCallback;
import app.listeners.ServerSwitchTask;
import app.tasks.ServerTask;
import app.ui.base.BaseActivity;

import com.garmenix.lib.api.ApiClient;
import com.telretro.app.App;
import com.telretro.app.R;

public class ParentalControlDialog extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this, null, 0, R.style.Txt);
        title.setText(R.string.parent_lock);
        column.addView(title);
        EditText input = new EditText(this);
        input.setHint("New password");
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        column.addView(input);
        TextView save = new TextView(this, null, 0, R.style.Btn);
        save.setText("Save");
        save.setOnClickListener(view -> save(input.getText().toString().trim()));
        column.addView(save);
        TextView reset = new TextView(this, null, 0, R.style.Btn);
        reset.setText("Reset");
        reset.setOnClickListener(view -> send("0000", new ApiCallback(10, this)));
        column.addView(reset);
        setContentView(column);
    }

    private void save(String newPassword) {
        if (newPassword.isEmpty()) {
            showMessage("Please enter a password");
            return;
        }
        send(newPassword, new ServerSwitchTask(this, 2, newPassword));
    }

    private void send(String password, Object listener) {
        ApiClient apiClient = App.instance.getApiClient();
        apiClient.withSession(new ServerTask(apiClient, password, listener, 10));
    }
}
