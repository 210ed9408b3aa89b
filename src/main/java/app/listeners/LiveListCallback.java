/*
 * Carries the results of list-screen loads back into BaseListActivity, and the mode picks which
 * callback acts. Modes 0, 1 and 2 turn a received live, VOD or series list into the adapter's
 * "recent" count. Mode 3 handles the category load started by setupList, together with its
 * end-of-load spinner and its errors. The category path builds or refreshes the adapter, applies
 * the saved sort order and reopens the last category. It then calls refreshItems so the
 * per-category counts are loaded.
 */
package app.listeners;

import app.api.CategoryLoadListener;
import app.ui.adapter.ChannelList;

import com.garmenix.lib.api.model.SortedCategory;
import com.telretro.app.App;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveListCallback extends CategoryLoadListener {
    public final BaseListActivity holder;
    public final int mode;

    public LiveListCallback(BaseListActivity holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onFinished() {
        int m = mode;
        BaseListActivity holder = this.holder;

        switch (m) {
            case 3:
                holder.showLoading(false);
                break;
        }
    }

    @Override
    public void onVodStreamsLoaded(List channelCategories2) {
        int m = mode;
        BaseListActivity holder = this.holder;

        switch (m) {
            case 1:
                // The adapter may not exist yet when this arrives; only the list's size is used,
                // e.g. 12 recent VOD items send {"recent"=12}.
                if (holder.adapter != null && channelCategories2 != null) {
                    Map<String, Integer> data = new LinkedHashMap<>();
                    data.put("recent", channelCategories2.size());
                    holder.adapter.updateCounts(data);
                }
                break;
        }
    }

    @Override
    public void onSeriesLoaded(List channelCategories3) {
        int m = mode;
        BaseListActivity holder = this.holder;

        switch (m) {
            case 2:
                if (holder.adapter != null && channelCategories3 != null) {
                    Map<String, Integer> data = new LinkedHashMap<>();
                    data.put("recent", channelCategories3.size());
                    holder.adapter.updateCounts(data);
                }
                break;
        }
    }

    @Override
    public void onLiveStreamsLoaded(List channelCategories3) {

        int m = mode;
        BaseListActivity holder = this.holder;

         switch (m) {
             case 0:
                 if (holder.adapter != null && channelCategories3 != null) {
                     Map<String, Integer> data = new LinkedHashMap<>();
                     data.put("recent", channelCategories3.size());
                     holder.adapter.updateCounts(data);
                 }
                 break;
         }
    }

    @Override
    public void onCategoriesLoaded(List categories) {
        int m = mode;
        BaseListActivity owner = holder;

        switch (m) {
            case 3:
                BaseListActivity act = owner;

                List<SortedCategory> categoryList = categories;
                // When isActive() is false the loaded categories are dropped and no view is
                // touched.
                if (act.isActive()) {
                    // The screen's fixed items are inserted in front of the loaded categories,
                    // changing the passed list in place.
                    ArrayList list = new ArrayList<>(act.getDisplayedItems());
                    categoryList.addAll(0, list);
                    if (act.adapter == null) {
                        // The first load creates the adapter from a copy of the list; later loads
                        // replace the adapter's items.
                        act.adapter = new ChannelList(act, new ArrayList<>(categoryList), 0);
                        act.listView.setAdapter(act.adapter);
                    } else {
                        act.adapter.setItems(categoryList);
                    }
                    String categoryKey = act.actionName.replace("ACTION_SIMPLE_", "").replace("_LOADED", "");
                    String preFix = h1.k0.h(categoryKey, "_CATEGORY_ORDER");
                    String key = App.instance.getSettings().getString(preFix);
                    // The saved value holds two numbers split on "|", as written by
                    // ActivityResultHandler, e.g. "1|1" leads to sort(1, 1, 3) below the three fixed
                    // rows; a missing or blank value keeps the loaded order.
                    if (key != null && !key.trim().isEmpty()) {
                        String[] arr = key.split("\\|");
                        act.adapter.sort(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), list.size());
                    }
                    // Clears any earlier highlight before the last category is looked up.
                    act.adapter.setSelectedPosition(-1);
                    String lastCategory = App.instance.lastCategoryId;
                    int targetPosition = -1;
                    // The search runs after sorting, so the index found matches the row as
                    // displayed; the first category with an equal id wins.
                    if (lastCategory != null && !lastCategory.trim().isEmpty()) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            SortedCategory ch = (SortedCategory) act.adapter.getItem(i);
                            if (ch.getCategoryId().equals(App.instance.lastCategoryId)) {
                                targetPosition = i;
                                break;
                            }
                        }
                    }
                    // The remembered id is cleared after one use, so later reloads don't jump back
                    // to it.
                    App.instance.lastCategoryId = "";

                    if (targetPosition >= 0) {
                        act.listView.setSelection(targetPosition);
                        // The simulated click opens the restored category as if tapped; with no
                        // match nothing is opened, but the list still takes focus.
                        act.listView.performItemClick(null, targetPosition, targetPosition);
                    }
                    act.listView.requestFocus();
                    // Counts are only requested when there is at least one category, because
                    // refreshItems does nothing for an empty adapter.
                    if (!categoryList.isEmpty()) act.refreshItems();
                }

                break;
        }
    }

    @Override
    public void onFailure(int code, Throwable throwable) {
        int m = mode;
        BaseListActivity holder = this.holder;

        switch (m) {
            // Only the category load reports failures to the user; the count loads ignore them.
            case 3:
                holder.showMessage(throwable.getMessage());
                break;
        }
    }
}
