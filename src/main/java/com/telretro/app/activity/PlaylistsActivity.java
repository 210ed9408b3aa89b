/*
 * Shows the saved playlists in a grid with an empty-state view and a button for adding another. If
 * a session already exists, onCreate opens PlaylistHomeActivity on top without finishing, so this
 * list stays underneath in the back stack. Each resume shows the loading state and requests the
 * list again (request kind 19), with PlaylistsCallback handling the result. A tap and a long press
 * on a grid item go to dispatcher objects chosen by selector.
 */
package com.telretro.app.activity;

import app.callbacks.CallbackAdapter;

import app.listeners.AccountInfoActivity;
import app.listeners.ActionClickListener;
import app.listeners.ItemClickDispatcher;
import app.listeners.LongClickHandler;
import app.listeners.PlaylistsCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import app.ui.adapter.LanguageAdapter;

import com.garmenix.lib.api.ApiClient;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.dialog.ExitDialog;

import java.util.ArrayList;

public class PlaylistsActivity extends AccountInfoActivity
{
    public static final int DEFAULT_FLAG = 0;

    public GridView playlistGrid;
    public LanguageAdapter playlistAdapter;
    public View emptyLayout;

    public boolean autoLoad = true;

    @Override
    public final boolean handleBackPressed()
    {
        this.startActivity(new Intent(this, ExitDialog.class));
        // Opening ExitDialog and returning true means the exit request is handled here.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (App.instance.getSession() != null)
            startActivity(new Intent(this, PlaylistHomeActivity.class));
        setContentView(R.layout.activity_playlists);
        this.emptyLayout = findViewById(R.id.layoutEmpty);
        findViewById(R.id.btnAddPlaylist).setOnClickListener(new ActionClickListener(1, this));

        this.playlistGrid = findViewById(R.id.gridPlaylists);
        this.playlistGrid.setOnItemLongClickListener(new LongClickHandler(this, 3));
        this.playlistGrid.setOnItemClickListener(new ItemClickDispatcher(this, 6));

        // The adapter starts with an empty list; the playlists are supplied after the request made
        // in onResume.
        this.playlistAdapter = new LanguageAdapter(App.instance, new ArrayList());
        this.playlistGrid.setAdapter(this.playlistAdapter);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Loading is shown before each request, so the list appears to refresh whenever the screen
        // comes back into view.
        showLoading(true);
        ApiClient apiClient = App.instance.getApiClient();
        apiClient.withSession(new CallbackAdapter(apiClient, 19, new PlaylistsCallback(this, DEFAULT_FLAG)));
    }


}
