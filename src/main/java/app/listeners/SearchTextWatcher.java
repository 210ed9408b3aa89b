/*
 * Debounces typing in the search field. Each edit cancels everything pending on the activity's
 * handler and schedules a TaskRunnable 1.5 seconds later, so only a pause in typing lets it run.
 */
package app.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.telretro.app.activity.SearchActivity;

public final class SearchTextWatcher implements TextWatcher {
	public final SearchActivity activity;

	public SearchTextWatcher(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		SearchActivity searchActivity = activity;
		// restart the delayed search on every change
		if (searchActivity.mHandler != null) {
			searchActivity.mHandler.removeCallbacksAndMessages(null);
		}
		// A new Handler replaces the old one on every edit. Typing three letters within a second
		// therefore leaves only the schedule from the last letter.
		searchActivity.mHandler = new Handler();
		searchActivity.mHandler.postDelayed(new TaskRunnable(2,this), 1500L);
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
