/*
 * Shows a category list beside a grid of movies or series, chosen by the CATEGORY_TYPE intent
 * extra held in categoryType. onCreate wires the views and listeners, creates an empty adapter and
 * calls loadInitialData, which passes the category list to setupList. onItemsLoaded turns a chosen
 * SortedCategory into a loadCategory call, which starts an asynchronous load for the recent,
 * favourite, all, new or a real category id. The static updateStreams fills the shared
 * streamAdapter, applies the saved sort order, restores a remembered selection and updates the
 * empty view. Favourite, sort and refresh handlers act on the same adapter and return early when
 * it is null.
 */
package com.telretro.app.activity;

import app.listeners.CategoryLoadCallback;
import app.listeners.GeneralVodClickListener;
import app.listeners.GeneralVodResultCallback;
import app.listeners.ItemClickDispatcher;
import app.listeners.LoadCallback;
import app.listeners.ListFocusRunnable;
import app.listeners.FavoritesVodCallback;
import app.listeners.FavoritesSeriesCallback;
import app.listeners.LongClickHandler;
import app.listeners.StreamIdPredicate;
import app.listeners.BaseListActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import c1.q_2;

import app.ui.adapter.StreamAdapter;

import com.google.android.gms.common.api.Status;
import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.garmenix.lib.api.model.SortedCategory;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.custom.EmptyView;

import d6.i;
import d6.s_2;

import app.review.ReviewCallback;

import j7.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.catalog.AppSession;
import app.catalog.CatalogLoader;
import app.catalog.StreamRepository;

public class GeneralVodActivity extends BaseListActivity {

    public static final int DEFAULT_MODE = 0;
    public StreamAdapter streamAdapter;
    public GridView streamGrid;
    /**
     * Only "ACTION_SIMPLE_VOD_LOADED" and "ACTION_SIMPLE_SERIES_LOADED" are acted on, and any
     * other value makes every switch fall through. It must not be null once a switch runs, because
     * switching on a null String throws NullPointerException.
     */
    public String categoryType;
    public EmptyView emptyView;

    @Override
    public final String getScreenTitle() {
        // Any unrecognised categoryType gives an empty title.
        switch (categoryType) {
            case "ACTION_SIMPLE_VOD_LOADED": {
                return getString(R.string.movies);
            }
            case "ACTION_SIMPLE_SERIES_LOADED": {
                return getString(R.string.series);
            }
        }
        return "";
    }

    @Override
    public final void loadInitialData() {
        // A missing or blank remembered id is replaced with "recent", the id of the first built-in
        // entry.
        if(App.instance.lastCategoryId == null || App.instance.lastCategoryId.trim().isEmpty())
            App.instance.lastCategoryId = "recent";
        setupList((ListView) findViewById(R.id.listCategory), categoryType,true);
    }

    @Override
    public final ArrayList getDisplayedItems() {
        // These three fixed entries carry the ids "recent", "all" and "new", which loadCategory
        // matches before it treats an id as a real category id. Their counts are zero.
        ArrayList<SortedCategory> sortedCategories = new ArrayList<>();
        sortedCategories.add(new SortedCategory("recent","Continue Watching", 0, false));
        sortedCategories.add(new SortedCategory("all","All Items", 0, false));
        sortedCategories.add(new SortedCategory("new","Newly Added", 0, false));
        return sortedCategories;
    }

    @Override
    public final void onItemsLoaded(Object category) {
        // category is cast directly, so any object other than a SortedCategory throws
        // ClassCastException.
        SortedCategory sortedCategory = (SortedCategory) category;
        loadCategory(sortedCategory.getCategoryId(),sortedCategory.getName());
    }

    /**
     * The id picks the data source, and any id that is not a special one is treated as a real
     * category id. Each branch passes its own integer to its callback. For example, "new" with
     * series builds CatalogLoader(repository, 3) with GeneralVodResultCallback code 0.
     */
    public final void loadCategory(String id, String name) {
        if(id.equals("recent")){
            switch (categoryType) {
                case "ACTION_SIMPLE_VOD_LOADED": {
                    // Recents are fetched per user through the session's userId. With no session
                    // nothing is requested and the loading indicator is left as it is.
                    AppSession session = App.instance.getSession();
                    if(session!=null) {
                        showLoading(true);
                        App.instance.getApiClient().requestPrimary(session.id,new LoadCallback(this,0));
                    }
                    break;
                }
                case "ACTION_SIMPLE_SERIES_LOADED": {
                    AppSession session = App.instance.getSession();
                    if(session!=null) {
                        showLoading(true);
                        App.instance.getApiClient().requestSecondary(session.id,new LoadCallback(this,1));
                    }
                    break;
                }
            }
        }else if (id.equals("fav")) {
            switch (categoryType) {
                case "ACTION_SIMPLE_VOD_LOADED": {
                    // Favourites load without calling showLoading. Movies use FavoritesVodCallback and
                    // series use FavoritesSeriesCallback.
                    App.instance.getFavoriteStore().loadFavorites("VOD",new FavoritesVodCallback(this, 1));
                    break;
                }
                case "ACTION_SIMPLE_SERIES_LOADED": {
                    App.instance.getFavoriteStore().loadFavorites("SERIES",new FavoritesSeriesCallback(this,1));
                    break;
                }
            }
        } else if (id.equals("all")) {
            // showLoading runs before the switch, so an unrecognised categoryType shows the
            // indicator without starting any load.
            showLoading(true);
            switch (categoryType) {
                case "ACTION_SIMPLE_VOD_LOADED": {
                    StreamRepository repository = App.instance.getStreamRepository();
                    GeneralVodResultCallback callback = new GeneralVodResultCallback(this,1);
                    // The static load gets this activity, a CatalogLoader built on the shared
                    // repository and the callback that receives the result.
                    StreamRepository.runAsync(this,new CatalogLoader(repository,2),callback);
                    break;
                }
                case "ACTION_SIMPLE_SERIES_LOADED": {
                    StreamRepository repository = App.instance.getStreamRepository();
                    GeneralVodResultCallback callback = new GeneralVodResultCallback(this,2);
                    StreamRepository.runAsync(this,new CatalogLoader(repository,4),callback);
                    break;
                }
            }

        } else if (id.equals("new")) {
            showLoading(true);
            switch (categoryType) {
                case "ACTION_SIMPLE_VOD_LOADED": {
                    StreamRepository repository = App.instance.getStreamRepository();
                    GeneralVodResultCallback callback = new GeneralVodResultCallback(this,3);
                    StreamRepository.runAsync(this,new CatalogLoader(repository,8),callback);
                    break;
                }
                case "ACTION_SIMPLE_SERIES_LOADED": {
                    StreamRepository repository = App.instance.getStreamRepository();
                    GeneralVodResultCallback callback = new GeneralVodResultCallback(this,0);
                    StreamRepository.runAsync(this,new CatalogLoader(repository,3),callback);
                    break;
                }
            }

        } else {
            showLoading(true);
            switch (categoryType) {
                case "ACTION_SIMPLE_VOD_LOADED": {
                    // The display name goes to the callback along with this activity.
                    App.instance.getEpgService().getVodStreams(id,new CategoryLoadCallback(this,name,0));
                    break;
                }
                case "ACTION_SIMPLE_SERIES_LOADED": {
                    App.instance.getEpgService().getSeries(id,new CategoryLoadCallback(this,name,1));
                    break;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_vods_2);
        // This has to be read before the switch below, which depends on categoryType.
        categoryType = getIntent().getStringExtra("CATEGORY_TYPE");
        streamGrid = findViewById(R.id.gridStreams);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setRetryListener(new GeneralVodClickListener(this, 0));
        findViewById(R.id.btnFavorites).setOnClickListener(new GeneralVodClickListener(this, 1));

        TextView streamTypeText = findViewById(R.id.btnStreamType);

        switch (categoryType) {
            case "ACTION_SIMPLE_VOD_LOADED": {
                streamTypeText.setText(getString(R.string.movies));
                break;
            }
            case "ACTION_SIMPLE_SERIES_LOADED": {
                streamTypeText.setText(getString(R.string.series));
                break;
            }
        }
        streamTypeText.setOnClickListener(new GeneralVodClickListener(this, 2));
        streamGrid.setOnItemClickListener(new ItemClickDispatcher(this, 3));
        streamGrid.setOnItemLongClickListener(new LongClickHandler(this, 1));

        // The adapter starts empty and is created only once. loadInitialData then triggers the
        // first fill.
        if (streamAdapter == null) {
            streamAdapter = new StreamAdapter(this, new ArrayList<>(), 1);
            streamGrid.setAdapter(streamAdapter);
        }
        loadInitialData();

        // Request the in-app review flow
        Context applicationContext = getApplicationContext();
        // The application context is used when available, and the activity stands in when it is
        // null.
        Context context = applicationContext == null ? this : applicationContext;
        Object[] logArgs = new Object[1];
        i7.e_2 reviewService = new i7.e_2(context);
        c4.t_2 reviewManager = new c4.t_2(reviewService);
        i7.e_2 service = (i7.e_2) reviewManager.u_3;
        logArgs[0] = service.b;
        // The value read from the service's b field is the only argument formatted into this log
        // line.
        q_2 logger = i7.e_2.c;
        logger.h("requestInAppReview (%s)", logArgs);
        j7.h_2 connection = service.a;
        s_2 request;
        // With no connection nothing is posted. A failed result is built right away from a Status
        // with code -1 and the message "Review Error(-1): …", whose description comes from the map
        // for key -1 or is empty when that key is absent. The error is logged only when the tag is
        // loggable at level 6 (Log.ERROR).
        if (connection == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                q_2.j(logger.u_3, "Play Store app is either not installed or not the official version", noArgs);
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorMessages = k7.a_2.a;
            Integer errorKey = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorKey) ? ""
                    : (String) errorMessages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) k7.a_2.b.get(errorKey) + ")");
            Status status = new Status(-1, message, null, null);
            request = r4.a_2.m(new g7.a_2(status));
        } else {
            // Otherwise the request task is posted through connection.a(), and request is taken
            // from taskSource to complete later.
            i taskSource = new i();
            i7.c_2 requestTask = new i7.c_2(service, taskSource, taskSource);
            f_2 postedTask = new f_2(connection, taskSource, taskSource, requestTask);
            connection.a().post(postedTask);
            request = taskSource.a;
        }
        // Both paths end in one request object, so ReviewCallback is attached once whether the
        // result failed at once or arrives later.
        request.b(new ReviewCallback(this, 3, reviewManager));
    }

    public static void updateStreams(GeneralVodActivity activity, List list) {
        StreamAdapter streamAdapter = activity.streamAdapter;
        // With no adapter the grid is detached and the empty view is shown with a count of zero.
        if(streamAdapter==null){
            activity.streamGrid.setAdapter(null);
            activity.emptyView.updateState(activity.categoryType.equals("ACTION_SIMPLE_SERIES_LOADED") ? "series" : "vod", activity.streamGrid, 0);
            return;
        }

        streamAdapter.setItems(list);
        // Clears any highlighted position before the new items are sorted and selected.
        activity.streamAdapter.setSelectedPosition(-1);
        if (list!=null&&!list.isEmpty()) {
            String key;
            // Only the first item's type picks the saved-order key. Lists of other types skip
            // sorting entirely.
            if(list.get(0) instanceof SimpleVodStream)
                key = "VOD_STREAM_ORDER";
            else if(list.get(0) instanceof SimpleSeries)
                key = "SERIES_STREAM_ORDER";
            else
                key = "";
            if(!key.trim().isEmpty()) {
                String order = App.instance.getSettings().getString(key);
                if (order != null && !order.trim().isEmpty()) {
                    // The setting is stored as "sortBy|direction": "2|1" sorts by 2 with direction
                    // 1. The pipe is escaped because split takes a regular expression.
                    String[] orderSplit = order.split("\\|");
                    activity.streamAdapter.sort(Integer.parseInt(orderSplit[0]), Integer.parseInt(orderSplit[1]),0);
                }
            }
        }

        // A remembered stream id of 0 means none. The first item with a matching id is selected,
        // and a ListFocusRunnable is posted to run later on the grid's queue.
        if(App.instance.selectedStreamId!=0){
            for (int i = 0; i < list.size(); i++) {
                if(((IBaseStream) list.get(i)).getId()==App.instance.selectedStreamId){
                    activity.streamGrid.setSelection(i);
                    activity.streamGrid.post(new ListFocusRunnable(activity,i,0));
                    break;
                }
            }
            // The id is reset whether or not a match was found, so it is applied once only.
            App.instance.selectedStreamId = 0;
        }
        // The count is read after sorting, so the empty view reflects the final adapter contents.
        activity.emptyView.updateState(activity.categoryType.equals("ACTION_SIMPLE_SERIES_LOADED") ? "series" : "vod", activity.streamGrid, activity.streamAdapter.getCount());
    }

    @Override
    public final void onItemChosen(int streamId, String which) {
        if(streamAdapter==null)
            return;
        Object found = streamAdapter.items.stream()
                .filter(new StreamIdPredicate(streamId, 0)).findFirst().orElse(null);
        if(found != null) {
            IBaseStream stream = (IBaseStream) found;
            if (which.equals("fav_add")) {
                App.instance.getFavoriteStore().add(stream);
                return;
            }
            if (which.equals("fav_remove"))
                App.instance.getFavoriteStore().remove(stream.getType(),String.valueOf(stream.getId()));
        }
    }

    @Override
    public final void onSelectionChanged(int sortBy, int sortDirection) {
        if(streamAdapter ==null)
            return;
        // A sortBy of 0 restores the adapter's original order and ignores the direction.
        if(sortBy==0){
            streamAdapter.resetSort();
            return;
        }
        streamAdapter.sort(sortBy, sortDirection,0);
    }

    @Override
    public final void onStreamsLoaded(Intent data) {
        if(streamAdapter !=null)
            streamAdapter.reload();
    }

    @Override
    public final void onFavoritesChanged(Intent data) {
        // The favourite count is updated even when there is no adapter. notifyDataSetChanged then
        // redraws the items without fetching them again.
        updateFavoriteCount();
        if(streamAdapter ==null)
            return;
        streamAdapter.notifyDataSetChanged();
    }
}
