/*
 * Favorites screen that reuses the fav-and-history layout. Grid clicks go to ItemClickDispatcher
 * mode 2, and movies, series and live go to FavoritesClickListener modes 0 to 2. The clear button
 * gets a NoOpClickListener. The screen opens on the live tab by clicking it, then runs
 * ViewActionRunnable on it after 500 ms.
 */
package com.telretro.app.activity;

import app.listeners.AccountInfoActivity;
import app.listeners.FavoritesClickListener;
import app.listeners.ItemClickDispatcher;
import app.listeners.NoOpClickListener;
import app.listeners.ViewActionRunnable;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import app.ui.adapter.StreamAdapter;

import com.telretro.app.R;

public class FavoritesActivity extends AccountInfoActivity {
    public static final int DEFAULT = 0;
    public View emptyView;
    public GridView gridView;
    public StreamAdapter adapter;

    @Override
    public final String getScreenTitle() {
        return getString(R.string.favorites);
    }

    public final void updateEmptyState() {
        // The empty layout shows while the adapter is null or has no items, and the grid shows
        // otherwise.
        if (this.adapter == null || this.adapter.getCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fav_and_his);
        this.emptyView = findViewById(R.id.layoutEmpty);
        GridView gridView = findViewById(R.id.gridStreams);
        this.gridView = gridView;
        gridView.setOnItemClickListener(new ItemClickDispatcher(this, 2));
        findViewById(R.id.btnClear).setOnClickListener(new NoOpClickListener());
        findViewById(R.id.btnMovies).setOnClickListener(new FavoritesClickListener(this, 0));
        findViewById(R.id.btnSeries).setOnClickListener(new FavoritesClickListener(this, 1));
        View liveButton = findViewById(R.id.btnLive);
        liveButton.setOnClickListener(new FavoritesClickListener(this, 2));
        // performClick runs the live tab's listener synchronously inside onCreate, well before the
        // delayed action fires.
        liveButton.performClick();
        liveButton.postDelayed(new ViewActionRunnable(liveButton, 0), 500L);
    }
}
