/*
 * Dialog screen that changes the parent password: the new password goes to the backend
 * (ServerTask kind 10); once it is accepted (ApiCallback kind 10) it is stored on the device and
 * the lock asks for it from then on.
 */
package app.settings;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ApiCallback;
import app.tasks.ServerTask;
import app.ui.base.BaseActivity;

import com.garmenix.lib.api.ApiClient;
import com.telretro.app.App;
import com.telretro.app.R;

public class ParentalControlDialog extends BaseActivity {
    /** The password sent last, stored once the backend accepts it. */
    public String password;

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
        setContentView(column);
    }

    private void save(String newPassword) {
        if (newPassword.isEmpty()) {
            showMessage("Please enter a password");
            return;
        }
        password = newPassword;
        ApiClient apiClient = App.instance.getApiClient();
        apiClient.withSession(new ServerTask(apiClient, newPassword, new ApiCallback(10, this), 10));
    }
}
