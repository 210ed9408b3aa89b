/*
 * Base for the live, VOD and series category screens; the action name given to setupList decides
 * the content type. setupList attaches the click handlers and can start the category load, whose
 * LiveListCallback fills the adapter and then calls refreshItems. refreshItems gathers three sets
 * of counts for the adapter: per-category counts from the local repository, the favourite count
 * and the recent count from the server. Each set reaches adapter.updateCounts through
 * MapResultHandler, LiveListCallback or directly. A category order update broadcast runs
 * refreshItems again.
 */
package app.listeners;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;

import app.callbacks.TaggedDispatcher;
import app.catalog.AppSession;
import app.catalog.CatalogLoader;
import app.catalog.StreamRepository;
import app.misc.FavoriteStore;
import app.receivers.ReceiverCompat;
import app.receivers.ReceiverHandler;
import app.ui.adapter.ChannelList;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.ApiRequest;
import com.garmenix.lib.api.CategoryRequest;
import com.telretro.app.App;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseListActivity extends AccountInfoActivity {
    /**
     * Created in the constructor and registered in onCreate for the category order update action.
     */
    public final ReceiverHandler receiver;
    /**
     * Created with the object, before onCreate runs; LongClickHandler launches the category
     * actions dialog through it.
     */
    public final e.g_2 launcher2 = u(new TaggedDispatcher(2, this), new contracts.ResultContract(1));
    public ListView listView;
    /**
     * Null until the first category load, which is why every count update checks it.
     */
    public ChannelList adapter;
    /**
     * Holds one of the three ACTION_SIMPLE_*_LOADED strings; it picks the content type for every
     * load and also yields the sort-order settings tag.
     */
    public String actionName;

    public BaseListActivity() {
        this.receiver = new ReceiverHandler(1, this, false);
    }

    public abstract ArrayList getDisplayedItems();
    public abstract void onItemsLoaded(Object loadedItems);
    /** Sets up the category list (setupList) and the first load. */
    public abstract void loadInitialData();

    /**
     * Sends the favourites count for the current type under "fav", e.g. 7 saved live channels give
     * {"fav"=7}; an unknown action sends an empty map. The sizes come from FavoriteStore's static
     * lists, while getFavorites() is called only so that a null result fails.
     */
    public final void updateFavoriteCount() {
        if (adapter == null) return;
        Map<String, Integer> data = new LinkedHashMap<>();

        String a = actionName;
        a.getClass();
        App appInstance;

        switch (a) {
            case "ACTION_SIMPLE_LIVE_LOADED":
                appInstance = App.instance;
                appInstance.getFavoriteStore().getClass();
                data.put("fav", FavoriteStore.liveStreams.size());
                break;
            case "ACTION_SIMPLE_VOD_LOADED":
                appInstance = App.instance;
                appInstance.getFavoriteStore().getClass();
                data.put("fav", FavoriteStore.vodStreams.size());
                break;
            case "ACTION_SIMPLE_SERIES_LOADED":
                appInstance = App.instance;
                appInstance.getFavoriteStore().getClass();
                data.put("fav", FavoriteStore.seriesStreams.size());
                break;
            default:
        }

        adapter.updateCounts(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no session the screen closes at once and the receiver is never registered.
        if (App.instance.getSession() == null) {
            finish();
            return;
        }

        // Add Action For Receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ACTION_CATEGORY_ORDER_UPDATE");

        // From API 33 registration goes through ReceiverCompat; older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(this, this.receiver, filter);
        } else {
            registerReceiver(this.receiver, filter);
        }
    }

    /** A screen closed in onCreate for want of a session has no receiver to drop. */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(this.receiver);
        } catch (IllegalArgumentException notRegistered) {
        }
        super.onDestroy();
    }

    /**
     * Must run before any load result arrives, since the callbacks and refreshItems use listView
     * and actionName. The handlers are always attached, and with load false no request is sent.
     */
    public final void setupList(ListView listView, String action, boolean load) {
        this.listView = listView;
        actionName = action;

        listView.setOnItemClickListener(new ItemClickDispatcher(this, 0));
        listView.setOnItemLongClickListener(new LongClickHandler(this, 0));

        if (load) {
            AppSession session = App.instance.getSession();

            if (session == null) {
                showMessage("invalid server");
                return;
            }

            String type;
            String currentAction = actionName;
            currentAction.getClass();
            byte index = -1;
            // An unrecognised action leaves index at -1, so an empty type string is sent in the
            // request.
            switch (currentAction) {
                case "ACTION_SIMPLE_LIVE_LOADED":
                    index = 0;
                    break;
                case "ACTION_SIMPLE_VOD_LOADED":
                    index = 1;
                    break;
                case "ACTION_SIMPLE_SERIES_LOADED":
                    index = 2;
                    break;
            }

            switch (index) {
                case 0:
                    type = "LIVE";
                    break;
                case 1:
                    type = "VOD";
                    break;
                case 2:
                    type = "SERIES";
                    break;
                default:
                    type = "";
            }
            showLoading(true);
            ApiClient api = App.instance.getApiClient();
            // Mode 3 is the callback branch that handles the category list, the end of loading and
            // failures.
            LiveListCallback callback = new LiveListCallback(this, 3);

            api.getClass();
            api.withSession(new CategoryRequest(api, session.id, type, callback, true));
        }
    }

    @Override
    public final void onBroadcastReceived(Intent intent) {
        // Any non-blank action triggers a refresh; the filter lets through only the category order
        // update action.
        String action = intent.getAction();
        if(action!=null && !action.trim().isEmpty()){
            this.refreshItems();
        }
    }

    public final void refreshItems() {
        // Does nothing until actionName is set and the adapter has rows, so counts never target a
        // missing or empty list.
        if (actionName == null || actionName.trim().isEmpty()) return;
        if (adapter != null && adapter.getCount() > 0) {

            String a = actionName;
            a.getClass();
            App appInstance;
            byte index = -1;
            switch (a) {
                case "ACTION_SIMPLE_LIVE_LOADED":
                    index = 0;
                    break;
                case "ACTION_SIMPLE_VOD_LOADED":
                    index = 1;
                    break;
                case "ACTION_SIMPLE_SERIES_LOADED":
                    index = 2;
                    break;
            }

            // Each type runs a CatalogLoader with its own numeric argument and sends the map to a
            // MapResultHandler of the matching mode.
            switch (index) {
                case 0:
                    appInstance = App.instance;
                    StreamRepository liveRepository = appInstance.getStreamRepository();
                    MapResultHandler resultHandler = new MapResultHandler(this, 0);
                    liveRepository.getClass();
                    StreamRepository.runAsync(this, new CatalogLoader(liveRepository, 15), resultHandler);
                    break;
                case 1:
                    appInstance = App.instance;
                    StreamRepository repository = appInstance.getStreamRepository();
                    resultHandler = new MapResultHandler(this, 1);
                    repository.getClass();
                    StreamRepository.runAsync(this, new CatalogLoader(repository, 0), resultHandler);
                    break;
                case 2:
                    appInstance = App.instance;
                    repository = appInstance.getStreamRepository();
                    resultHandler = new MapResultHandler(this, 2);
                    repository.getClass();
                    StreamRepository.runAsync(this, new CatalogLoader(repository, 12), resultHandler);
            }

            // The favourite count is applied at once, while the repository counts and the server
            // counts arrive later, each in its own updateCounts call.
            updateFavoriteCount();

            AppSession session = App.instance.getSession();
            // The recent counts need a server id, so without a session only the local counts are
            // updated.
            if(session!=null){
                String serverId = session.id;
                String currentAction = actionName;
                currentAction.getClass();
                LiveListCallback listCallback;
                ApiClient apiClient;
                byte requestIndex = -1;
                switch (currentAction) {
                    case "ACTION_SIMPLE_LIVE_LOADED":
                        requestIndex = 0;
                        break;
                    case "ACTION_SIMPLE_VOD_LOADED":
                        requestIndex = 1;
                        break;
                    case "ACTION_SIMPLE_SERIES_LOADED":
                        requestIndex = 2;
                }

                // Live goes through a queued ApiRequest, while VOD and series call requestPrimary
                // and requestSecondary; all of them report to LiveListCallback with the matching
                // mode.
                switch (requestIndex) {
                    case 0:
                        appInstance = App.instance;
                        apiClient = appInstance.getApiClient();
                        listCallback = new LiveListCallback(this, 0);

                        apiClient.getClass();
                        apiClient.withSession(new ApiRequest(apiClient, serverId, listCallback, 1));
                        break;
                    case 1:
                        appInstance = App.instance;
                        apiClient = appInstance.getApiClient();
                        listCallback = new LiveListCallback(this, 1);
                        apiClient.requestPrimary(serverId, listCallback);
                        break;
                    case 2:
                        appInstance = App.instance;
                        apiClient = appInstance.getApiClient();
                        listCallback = new LiveListCallback(this, 2);
                        apiClient.requestSecondary(serverId, listCallback);
                }
            }
        }
    }
}
