/*
 * Lets the user type a query and shows matching live, movie or series entries in a grid. The
 * filter buttons, the text watcher and the editor action are wired in onCreate and feed
 * mCurrentType and the query into search(). search() resets the grid to its empty state, then
 * hands a CatalogSearch on the shared StreamRepository to runAsync, so results arrive later
 * through SearchResultsCallback. showResults and updateEmptyState take the activity as an
 * argument, so code outside the instance can fill the grid and switch visibility. A tap on a
 * result stores its ids on App.instance and opens the screen for its type.
 */
package com.telretro.app.activity;

import app.listeners.AccountInfoActivity;
import app.listeners.EditorActionHandler;
import app.listeners.ItemClickDispatcher;
import app.listeners.SearchFilterClickListener;
import app.listeners.SearchResultsCallback;
import app.listeners.SearchTextWatcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import app.ui.adapter.StreamAdapter;

import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.telretro.app.App;
import com.telretro.app.R;

import java.util.ArrayList;
import java.util.List;

import recycler.ItemClickListener;
import recycler.ItemGrid;

import app.catalog.CatalogSearch;
import app.catalog.StreamRepository;

public class SearchActivity extends AccountInfoActivity implements ItemClickListener {

    public EditText mEdtSearch;
    public View mEmptyView;
    public GridView mGridStreams;
    public StreamAdapter mStreamListModel;
    public Handler mHandler;
    public static final int INITIAL_STATE = 0;
    /**
     * Selects which search runs: 1 (the start value) sends CatalogSearch mode 2 with callback tag
     * 0, 2 sends mode 0 with tag 1, 3 sends mode 1 with tag 2, and any other value starts no
     * search at all.
     */
    public int mCurrentType = 1;

    /**
     * Copies the list into a new ArrayList for a fresh adapter that replaces the old one, and sets
     * the column count first. Visibility is left alone, so updateEmptyState has to run afterwards
     * for the grid to appear.
     */
    public static void showResults(SearchActivity activity, List list, int columns) {
        activity.mGridStreams.setNumColumns(columns);
        activity.mStreamListModel = new StreamAdapter(activity, new ArrayList(list), 1);
        activity.mGridStreams.setAdapter(activity.mStreamListModel);
    }

    /** Marks the pressed filter button as the chosen one. */
    public final void setSelected(View view) {
        for (int id : new int[]{R.id.btnLive, R.id.btnMovies, R.id.btnSeries}) {
            findViewById(id).setSelected(findViewById(id) == view);
        }
    }

    public final void search() {
        final int type = mCurrentType;

        // Dropping the adapter and nulling the model makes updateEmptyState report "empty" until
        // new results replace them, so stale hits never show beside a new query.
        mGridStreams.setAdapter(null);
        mStreamListModel = null;
        mEmptyView.setVisibility(View.VISIBLE);
        mGridStreams.setVisibility(View.GONE);

        // The text is tested untrimmed for length but trimmed for emptiness: " a" passes (trimmed
        // "a", length 2), "a" and "  " fail. Failing input leaves the empty view shown above.
        String key = mEdtSearch.getText().toString();
        // Searching starts with at least two characters
        if (key != null && !key.trim().isEmpty() && key.length() >= 2) {
            // Only the lowercased key is passed on, so "News" and "news" start the same search.
            key = key.toLowerCase();
            // Type 1 takes the else branch below, so the nested checks cover only 2 and 3.
            if (type != 1) {
                if (type == 2) {
                    StreamRepository repository = App.instance.getStreamRepository();
                    CatalogSearch search = new CatalogSearch(repository, key, 0);
                    // Runs asynchronously with this activity as context; nothing is shown until
                    // SearchResultsCallback receives the results.
                    StreamRepository.runAsync(this, search, new SearchResultsCallback(this, 1));
                } else if (type == 3) {
                    StreamRepository repository = App.instance.getStreamRepository();
                    CatalogSearch search = new CatalogSearch(repository, key, 1);
                    StreamRepository.runAsync(this, search, new SearchResultsCallback(this, 2));
                }
            } else {
                StreamRepository repository = App.instance.getStreamRepository();
                CatalogSearch search = new CatalogSearch(repository, key, 2);
                StreamRepository.runAsync(this, search, new SearchResultsCallback(this, 0));
            }
        }
    }

    /**
     * A null model counts as empty, like a count of 0, so calling this right after search() shows
     * the empty view. A model with 5 items hides it and shows the grid.
     */
    public static void updateEmptyState(SearchActivity activity) {
        if (activity.mStreamListModel == null || activity.mStreamListModel.getCount() <= 0) {
            activity.mEmptyView.setVisibility(View.VISIBLE);
            activity.mGridStreams.setVisibility(View.GONE);
        } else {
            activity.mEmptyView.setVisibility(View.GONE);
            activity.mGridStreams.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStreamsLoaded(Intent intent) {
        showLoading(false);
    }

    @Override
    public final String getScreenTitle() {
        return "Search";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_2);
        findViewById(R.id.btnLive).setOnClickListener(new SearchFilterClickListener(this, 0));
        findViewById(R.id.btnMovies).setOnClickListener(new SearchFilterClickListener(this, 1));
        findViewById(R.id.btnSeries).setOnClickListener(new SearchFilterClickListener(this, 2));
        mEdtSearch = findViewById(R.id.txtSearch);
        mEmptyView = findViewById(R.id.layoutEmpty);
        mGridStreams = findViewById(R.id.gridStreams);
        // Grid taps go through ItemClickDispatcher with tag 7.
        mGridStreams.setOnItemClickListener(new ItemClickDispatcher(this, 7));
        mEdtSearch.addTextChangedListener(new SearchTextWatcher(this));
        mEdtSearch.setOnEditorActionListener(new EditorActionHandler(this, 0));
        // The loading state follows the repository's current state. If it is still loading,
        // onStreamsLoaded later turns the indicator off.
        showLoading(App.instance.getStreamRepository().isLoading());
    }

    @Override
    public final void onItemClick(ItemGrid view, int position) {
        if (view.getSelectedItem() != null) {
            IBaseStream itemSelected = (IBaseStream) view.getSelectedItem();
            App.instance.lastCategoryId = itemSelected.getCategoryId();
            App.instance.selectedStreamId = itemSelected.getId();
            boolean isLive = itemSelected instanceof SimpleLiveStream;
            if (isLive) {
                startActivity(new Intent(this, LiveStreamsActivity.class));
                return;
            }
            if (itemSelected instanceof SimpleVodStream) {
                Intent intent = new Intent(this, GeneralVodActivity.class);
                intent.putExtra("CATEGORY_TYPE", "ACTION_SIMPLE_VOD_LOADED");
                startActivity(intent);
                return;
            }
            if (itemSelected instanceof SimpleSeries) {
                Intent intent = new Intent(this, GeneralVodActivity.class);
                intent.putExtra("CATEGORY_TYPE", "ACTION_SIMPLE_SERIES_LOADED");
                startActivity(intent);
            }
        }
    }
}
