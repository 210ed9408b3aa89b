/*
 * Handles the search filter buttons: each click marks the pressed view as selected, sets the
 * activity's mCurrentType and starts a new search.
 */
package app.listeners;

import android.view.View;

import com.telretro.app.activity.SearchActivity;

public final class SearchFilterClickListener implements View.OnClickListener {
	public final int kind;
	public final SearchActivity activity;

	public SearchFilterClickListener(SearchActivity searchActivity, int kind) {
		this.kind = kind;
		this.activity = searchActivity;
	}

	@Override
	public final void onClick(View view) {
		int kind_ = kind;
		SearchActivity search = activity;
		// Kind 0 maps to searchType 1, kind 1 to 2, and every other kind to 3. The type is set
		// before search so that the search runs with the new filter.
		switch(kind_) {
			case 0: {
				search.setSelected(view);
				search.mCurrentType = 1;
				search.search();
				return;
			}
			case 1: {
				search.setSelected(view);
				search.mCurrentType = 2;
				search.search();
				return;
			}
			default: {
				search.setSelected(view);
				search.mCurrentType = 3;
				search.search();
			}
		}
	}
}
