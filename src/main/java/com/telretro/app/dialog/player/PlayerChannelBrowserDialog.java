/*
 * A left-docked, full-height panel for picking a live channel during playback. onCreate stores the
 * CHANNEL_ID and CATEGORY_ID extras, shows the spinner, and runs a CatalogSearch for that category
 * through StreamRepository.runAsync, with a BrowserCallback bound to this activity. showChannels
 * ends the loading state and binds a ChannelListAdapter. setLoading swaps the spinner and the
 * content, and schedules a TaskRunnable on the list each time loading ends.
 */
package com.telretro.app.dialog.player;

import app.listeners.ItemClickDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.TaskRunnable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.adapter.ChannelList;

import com.telretro.app.App;
import com.telretro.app.R;

import app.browser.BrowserCallback;
import playback.ChannelListAdapter;

import h.h_2;

import java.util.List;

import app.catalog.CatalogSearch;
import app.catalog.StreamRepository;

public class PlayerChannelBrowserDialog extends h_2 {

    public static final int DEFAULT_ID = 0;

    /**
     * 0 when the CHANNEL_ID extra is absent.
     */
    public int channelId;
    /**
     * Null when the CATEGORY_ID extra is absent; it is forwarded to CatalogSearch unchanged.
     */
    public String categoryId;
    public View contentLayout;
    public ListView streamList;
    public TextView categoriesButton;
    public View loadingView;
    public ChannelList channelList;
    public List categories;
    public List channels;
    public ChannelListAdapter adapter;

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        this.channelId = getIntent().getIntExtra("CHANNEL_ID", 0);
        this.categoryId = getIntent().getStringExtra("CATEGORY_ID");
        setContentView(R.layout.dialog_player_browser);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            params.x = 0;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.contentLayout = findViewById(R.id.layoutContent);
        this.streamList = (ListView) findViewById(R.id.streamList);
        this.categoriesButton = (TextView) findViewById(R.id.btnCategories);
        this.loadingView = findViewById(R.id.streamLoadProgress);
        this.categoriesButton.setText("All Categories");
        this.categoriesButton.setOnClickListener(
                new ActionClickListener(10, this));
        this.streamList.setOnItemClickListener(new ItemClickDispatcher(this, 11));
        // Loading must be turned on only after the views above are looked up, because setLoading
        // touches loadingView, contentLayout and streamList.
        setLoading(true);
        StreamRepository repository = App.instance.getStreamRepository();
        BrowserCallback callback = new BrowserCallback(this, 1);
        StreamRepository.runAsync(this, new CatalogSearch(repository, this.categoryId, 4), callback);
    }

    public final void showChannels() {
        setLoading(false);
        // The adapter is built on the first call and reused afterwards, so repeated calls only
        // rebind it and hide the categories button.
        if (adapter == null) {
            adapter = new ChannelListAdapter(this, 0);
        }
        this.streamList.setAdapter(adapter);
        this.categoriesButton.setVisibility(View.GONE);
    }

    public final void setLoading(boolean loading) {
        // The spinner and the content always take opposite visibility, so exactly one of them is
        // shown.
        this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (!loading) {
            // Posted on the list view only when loading ends, so the task runs on the UI thread
            // 500 ms later. Each call with false schedules one more run.
            this.streamList.postDelayed(new TaskRunnable(25, this), 500);
        }
    }
}
