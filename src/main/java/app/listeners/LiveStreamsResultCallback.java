/*
 * Receives loaded lists for the live streams screen and puts them into its two list views. Kind 0
 * fills the category list, and any other kind fills the stream list. Each branch creates a
 * ChannelList adapter on first use and afterwards only replaces its items, so the activity keeps
 * one adapter per list. Follow-up work is posted to the list view so it runs after the current
 * call returns.
 */
package app.listeners;

import com.telretro.app.activity.LiveStreamsActivity;
import app.catalog.ResultCallback;
import app.ui.adapter.ChannelList;
import app.ui.list.StreamListModel;

import java.util.ArrayList;
import java.util.List;

public final class LiveStreamsResultCallback implements ResultCallback {
    public final int kind;
    public final LiveStreamsActivity activity;

    public LiveStreamsResultCallback(LiveStreamsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                List list = (List) result;
                StreamListModel streamListModel = this.activity.categoryAdapter;
                // The first result builds the adapter from a copy of the list and attaches it;
                // later results reuse the same adapter through setItems.
                if (streamListModel == null) {
                    LiveStreamsActivity liveStreamsActivity = this.activity;
                    ChannelList channelList = new ChannelList(liveStreamsActivity, new ArrayList(list), 2);
                    liveStreamsActivity.categoryAdapter = channelList;

                    this.activity.listView.setAdapter(channelList);
                } else {
                    streamListModel.setItems(list);
                }

                // No category row starts selected after a reload.
                this.activity.categoryAdapter.setSelectedPosition(-1);

                this.activity.listView.post(new FocusListRunnable(this, 0));
                return;
            default:
                List list2 = (List) result;
                StreamListModel streamListModel2 = this.activity.streamAdapter;
                if (streamListModel2 == null) {
                    LiveStreamsActivity liveStreamsActivity2 = this.activity;
                    ChannelList channelList2 = new ChannelList(liveStreamsActivity2, new ArrayList(list2));
                    liveStreamsActivity2.streamAdapter = channelList2;
                    this.activity.streamList.setAdapter(channelList2);
                } else {
                    streamListModel2.setItems(list2);
                }

                // The task runs 100 ms later, while the empty view is updated right away; it is
                // called after setItems, so the count it receives is that of the new list.
                this.activity.streamList.postDelayed(new TaskRunnable(1, this), 100L);

                this.activity.emptyView.updateState("live", this.activity.streamList, this.activity.streamAdapter.getCount());
                return;
        }
    }
}
