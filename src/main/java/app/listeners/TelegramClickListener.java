/*
 * Opens a QrDialog from the application context, passing a URL from the login response as its DATA
 * extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telretro.app.App;
import com.telretro.app.dialog.QrDialog;

public final class TelegramClickListener implements View.OnClickListener {

	public TelegramClickListener() {}

	@Override
	public final void onClick(View view) {
		App app = App.instance;
		Intent intent = new Intent(App.instance, QrDialog.class);
		intent.putExtra("DATA", app.loginResponse.getTelegramUrl());
		// FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application rather
		// than from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		app.startActivity(intent);
	}
}
