/*
 * Handles the keyboard action key in text fields. Kind 0 serves the search box: it hides the
 * keyboard, then either warns about an empty keyword or runs the search. Any other kind only hides
 * the soft keyboard through InputMethodManager.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.telretro.app.R;
import com.telretro.app.activity.SearchActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final int kind;
	public final Activity activity;

	public EditorActionHandler(Activity activity,int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		switch(kind) {
			case 0:
				SearchActivity searchActivity = (SearchActivity) activity;
				searchActivity.hideKeyboard(textView);
				// Null or whitespace-only text shows a long toast and returns true to consume the
				// action. A real keyword runs the search and returns false.
				if (textView.getText() == null || textView.getText().toString().trim().isEmpty()) {
					Toast.makeText(searchActivity, searchActivity.getString(R.string.please_enter_search_keyword), Toast.LENGTH_LONG).show();
					return true;
				}
				searchActivity.search();
				return false;
			default:
				InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (textView != null) {
					inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
				}
				return false;
		}
	}
}
