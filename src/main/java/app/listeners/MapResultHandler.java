/*
 * Takes a category-to-count map loaded for a list screen, sets its "new" entry to 100 and hands it
 * to the screen's adapter. All three modes run the same steps.
 */
package app.listeners;

import app.catalog.ResultCallback;

import java.util.Map;

public final class MapResultHandler implements ResultCallback {
    public final int mode;
    public final BaseListActivity holder;

    public MapResultHandler(BaseListActivity holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onResult(Object result) {
        int m = mode;
        BaseListActivity owner = holder;

        switch (m) {
            case 0:
                Map<String, Integer> data = (Map<String, Integer>) result;
                // The map is changed in place before updateCounts, so any other holder of this map
                // also sees "new"; a null result fails here.
                data.put("new", 100);
                owner.adapter.updateCounts(data);
                break;
            case 1:
                Map<String, Integer> data_2 = (Map<String, Integer>) result;
                data_2.put("new", 100);
                owner.adapter.updateCounts(data_2);
                break;
            default:
                Map<String, Integer> data3 = (Map<String, Integer>) result;
                data3.put("new", 100);
                owner.adapter.updateCounts(data3);
        }
    }
}
