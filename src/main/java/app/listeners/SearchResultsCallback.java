/*
 * Receives one search result list and passes it to SearchActivity with a display code: 6 for kind
 * 0 and 5 for every other kind. Empty lists are not passed on, but updateEmptyState runs every
 * time so that the empty view matches the results.
 */
package app.listeners;

import app.catalog.ResultCallback;
import com.telretro.app.activity.SearchActivity;

import java.util.List;

public final class SearchResultsCallback implements ResultCallback {

	public final int kind;
	public final SearchActivity activity;

	public SearchResultsCallback(SearchActivity activity,int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onResult(Object results) {
		switch (kind) {
			case 0:
				List<?> list = (List<?>) results;
				if (!list.isEmpty()) {
					SearchActivity.showResults(activity, list, 6);
				}
				SearchActivity.updateEmptyState(activity);
				return;
			case 1:
				List<?> list2 = (List<?>) results;
				if (!list2.isEmpty()) {
					SearchActivity.showResults(activity, list2, 5);
				}
				SearchActivity.updateEmptyState(activity);
				return;
			default:
				List<?> list3 = (List<?>) results;
				if (!list3.isEmpty()) {
					SearchActivity.showResults(activity, list3, 5);
				}
				SearchActivity.updateEmptyState(activity);
		}
	}
}
