/*
 * Dispatches clicks from the account screen's menu buttons by kind. Kind 0 closes the activity, 1
 * to 3 open the subscription, language and settings screens, and any other value opens search.
 * AccountInfoActivity.onStart creates one instance per button with the matching kind.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telretro.app.activity.LanguageSelectActivity;
import com.telretro.app.activity.SearchActivity;
import com.telretro.app.activity.SettingsActivity;
import com.telretro.app.activity.subscription.SubscriptionProductsActivity;

public final class MenuClickListener implements View.OnClickListener {
	public final int kind;
	public final AccountInfoActivity activity;

	public MenuClickListener(AccountInfoActivity accountInfoActivity, int kind) {
		this.kind = kind;
		this.activity = accountInfoActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				this.activity.finish();
				break;
			case 1:
				this.activity.startActivity(new Intent(this.activity, SubscriptionProductsActivity.class));
				break;
			case 2:
				this.activity.startActivity(new Intent(this.activity, LanguageSelectActivity.class));
				break;
			case 3:
				this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
				break;
			// Kind 4, which onStart gives the search button, lands in this default, so any
			// unlisted kind also opens search.
			default:
				this.activity.startActivity(new Intent(this.activity, SearchActivity.class));
				break;
		}
	}
}
