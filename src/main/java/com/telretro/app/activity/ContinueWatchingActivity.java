/*
 * Screen listing streams for a category type. Live, movies, series and a clear button are wired to
 * CategoryTabListener modes 0 to 3. onCreate needs a non-blank CATEGORY_TYPE extra and finishes at
 * once without one. Otherwise it builds the grid and clicks the tab for that type. fetchStreams
 * loads data for the current session, and updateEmptyState switches between the grid and the empty
 * layout based on the adapter's item count.
 */
package com.telretro.app.activity;

import app.listeners.AccountInfoActivity;
import app.listeners.CategoryTabListener;
import app.listeners.ContinueWatchingCallback;
import app.listeners.ItemClickDispatcher;
import app.listeners.SpinnerSelectionListener;
import app.listeners.ViewActionRunnable;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import app.ui.adapter.StreamAdapter;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.SaveCategoriesRequest;
import com.telretro.app.App;
import com.telretro.app.R;

import app.catalog.AppSession;

public class ContinueWatchingActivity extends AccountInfoActivity {
    public static final int DEFAULT = 0;
    public String categoryType = "";
    public View emptyView;
    public GridView gridView;
    public View liveButton;
    public View moviesButton;
    public View seriesButton;
    public StreamAdapter adapter;

    @Override
    public final String getScreenTitle() {
        return "Continue Watching";
    }

    /**
     * A null adapter counts as empty, so the empty layout shows before any data arrives.
     */
    public final void updateEmptyState() {
        if (this.adapter == null || this.adapter.getCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a session with a non-null id and otherwise only shows a message. The request sends
     * the session id, ALL and the given string. Progress is shown before the asynchronous call,
     * and the results return to ContinueWatchingCallback mode 3.
     */
    public final void fetchStreams(String streamType) {
        AppSession session = App.instance.getSession();
        if (session != null && session.id != null) {
            showLoading(true);
            ApiClient apiClient = App.instance.getApiClient();
            ContinueWatchingCallback continueWatchingCallback = new ContinueWatchingCallback(this, 3);
            apiClient.getClass();
            apiClient.withSession(new SaveCategoriesRequest(apiClient, session.id, "ALL", streamType, continueWatchingCallback, 0));
            return;
        }
        showMessage("please select a server");
    }

    /**
     * CATEGORY_TYPE_MOVIES maps to the movies tab and CATEGORY_TYPE_SERIES to series. Anything
     * else, including CATEGORY_TYPE_LIVE, leaves tab at -1 and picks live. The chosen button is
     * clicked at once, and ViewActionRunnable mode 0 runs on it 500 ms later.
     */
    public final void selectCategoryTab() {
        View view;
        int tab = -1;
        // The hash only narrows the choice; equals confirms it, so a colliding string falls
        // through to live.
        switch (this.categoryType.hashCode()) {
            case -974071257:
                if (this.categoryType.equals("CATEGORY_TYPE_MOVIES")) {
                    tab = 0;
                }
                break;
            case -811650725:
                if (this.categoryType.equals("CATEGORY_TYPE_SERIES")) {
                    tab = 1;
                }
                break;
            case 280514768:
                this.categoryType.equals("CATEGORY_TYPE_LIVE");
                break;
        }
        if (tab == 0) {
            view = this.moviesButton;
        } else if (tab != 1) {
            view = this.liveButton;
        } else {
            view = this.seriesButton;
        }
        view.performClick();
        view.postDelayed(new ViewActionRunnable(view, 0), 500L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String type = getIntent().getStringExtra("CATEGORY_TYPE");
        this.categoryType = type;
        // Null, empty or whitespace-only types skip all setup and close the screen.
        if (type != null && !type.trim().isEmpty()) {
            setContentView(R.layout.activity_fav_and_his);
            this.emptyView = findViewById(R.id.layoutEmpty);
            GridView gridView = findViewById(R.id.gridStreams);
            this.gridView = gridView;
            gridView.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
            this.gridView.setOnItemClickListener(new ItemClickDispatcher(this, 1));
            findViewById(R.id.btnClear).setOnClickListener(new CategoryTabListener(this, 0));
            View live = findViewById(R.id.btnLive);
            this.liveButton = live;
            live.setOnClickListener(new CategoryTabListener(this, 1));
            View movies = findViewById(R.id.btnMovies);
            this.moviesButton = movies;
            movies.setOnClickListener(new CategoryTabListener(this, 2));
            View series = findViewById(R.id.btnSeries);
            this.seriesButton = series;
            series.setOnClickListener(new CategoryTabListener(this, 3));
            // Must run after all three tab buttons are assigned, because it clicks one of them.
            selectCategoryTab();
            return;
        }
        finish();
    }
}
