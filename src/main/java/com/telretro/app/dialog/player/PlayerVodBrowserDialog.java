/*
 * A left-docked panel for choosing a VOD item during playback. onCreate stores VOD_ID and
 * CATEGORY_ID, shows the spinner, and runs a CatalogSearch for that category through
 * StreamRepository.runAsync, with a VodBrowserCallback bound to this activity receiving the
 * result. showVods ends loading and binds a VodListAdapter. setLoading toggles the spinner against
 * the content and schedules a TaskRunnable on the list each time loading ends.
 */
package com.telretro.app.dialog.player;

import app.listeners.TaskRunnable;
import app.listeners.ItemClickDispatcher;
import app.listeners.ActionClickListener;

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

import com.telretro.app.App;
import com.telretro.app.R;

import h.h_2;

import java.util.List;

import app.catalog.CatalogSearch;
import app.catalog.StreamRepository;

import app.browser.VodBrowserCallback;
import playback.VodListAdapter;

public class PlayerVodBrowserDialog extends h_2 {

    public static final int DEFAULT_ID = 0;

    /**
     * 0 when the VOD_ID extra is absent.
     */
    public int vodId;
    public String categoryId;
    public View contentLayout;
    public ListView streamList;
    public TextView categoriesButton;
    public View loadingView;
    public VodListAdapter adapter;
    public List categoryList;
    public List vodList;
    public VodListAdapter vodAdapter;

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        this.vodId = getIntent().getIntExtra("VOD_ID", 0);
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
                new ActionClickListener(12, this));
        this.streamList.setOnItemClickListener(new ItemClickDispatcher(this, 15));
        // The spinner set here stays up until showVods or another setLoading(false) call.
        // categoryId is forwarded as read, including null when the extra is missing.
        setLoading(true);
        StreamRepository repository = App.instance.getStreamRepository();
        VodBrowserCallback callback = new VodBrowserCallback(this, 1);
        StreamRepository.runAsync(this, new CatalogSearch(repository, this.categoryId, 3), callback);
    }

    public final void showVods() {
        setLoading(false);
        // vodAdapter is the field bound to the list. It is built on the first call and reused
        // afterwards.
        if (vodAdapter == null) {
            vodAdapter = new VodListAdapter(this, 0);
        }
        this.streamList.setAdapter(vodAdapter);
        // The categories button is hidden while the item list is shown.
        this.categoriesButton.setVisibility(View.GONE);
    }

    public final void setLoading(boolean loading) {
        this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The spinner and the content always take opposite visibility, so exactly one of them is
        // shown.
        this.contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (!loading) {
            // Posted on the list view only when loading ends, so the task runs on the UI thread
            // 500 ms later; each call with false schedules one more.
            this.streamList.postDelayed(new TaskRunnable(27, this), 500);
        }
    }
}
