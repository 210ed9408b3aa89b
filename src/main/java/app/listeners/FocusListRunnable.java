/*
 * Selects and focuses the first row of the list in the activity held by a
 * LiveStreamsResultCallback. Kind 0 clicks position 0 when the list has an adapter with at least
 * one item, then posts kind 1, which requests focus on the list.
 */
package app.listeners;

public final class FocusListRunnable implements Runnable {

	public final int kind;
	public final LiveStreamsResultCallback host;

	public FocusListRunnable(LiveStreamsResultCallback host,int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				BaseListActivity baseListActivity = host.activity;
				if (baseListActivity.listView != null && baseListActivity.listView.getAdapter() != null && baseListActivity.listView.getAdapter().getCount() > 0) {
					baseListActivity.listView.performItemClick(null, 0, 0);
					// Posting defers the focus request to a later turn of the UI thread, after
					// this click has returned.
					baseListActivity.listView.post(new FocusListRunnable(host,1));
				}
				return;
			default:
				host.activity.listView.requestFocus();
		}
	}

}
