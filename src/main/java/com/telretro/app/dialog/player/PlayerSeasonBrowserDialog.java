/*
 * A left-docked panel for browsing a series' seasons and episodes during playback. onCreate reads
 * the series and season extras and calls selectSeason with the requested season. While
 * seasonsByName is null, that starts getSeriesInfo on the EpgService with an ActivityCallback
 * carrying the season name. Once the map exists, it shows that season's episodes through
 * SeasonListAdapter. setSeasons stores the name-to-episodes map, lists the seasons, and hides the
 * All Seasons button, which reappears whenever a single season is open.
 */
package com.telretro.app.dialog.player;

import app.listeners.TaskRunnable;
import app.listeners.ItemClickDispatcher;
import app.listeners.ActivityCallback;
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

import playback.ChannelListAdapter;
import app.ui.player.SeasonListAdapter;

import h.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerSeasonBrowserDialog extends h_2 {

    public static final int DEFAULT_ID = 0;

    public String episodeId;
    public String season;
    public String seriesPoster;
    public int seriesId;
    /**
     * Keys of seasonsByName in HashMap iteration order, which follows neither insertion nor name
     * order.
     */
    public ArrayList seasonNames;
    public View contentLayout;
    /**
     * Null until setSeasons runs; selectSeason uses null to decide between starting a load and
     * showing a season.
     */
    public HashMap seasonsByName;
    public ListView streamList;
    public TextView categoriesButton;
    public View loadingView;
    public ChannelListAdapter adapter;
    public SeasonListAdapter seasonAdapter;

    public final void setSeasons(HashMap inByName) {
        this.seasonsByName = inByName;
        // Rebuilt from the new map on every call, so the name list always matches the map just
        // stored.
        this.seasonNames = new ArrayList<>(seasonsByName.keySet());
        if (adapter == null) {
            adapter = new ChannelListAdapter(this, 1);
        }
        this.streamList.setAdapter(adapter);
        this.categoriesButton.setVisibility(View.GONE);
    }

    public final void selectSeason(String inName) {
        if (seasonsByName == null) {
            // The spinner stays up until the callback handles the result, and the requested name
            // travels with that callback.
            setLoading(true);
            App.instance.getEpgService().getSeriesInfo(
                    seriesId, new ActivityCallback(this, 5, inName));
        } else {
            // A name missing from the map yields null, and that null is passed to
            // SeasonListAdapter as is.
            List episodeList = (List) seasonsByName.get(inName);
            setLoading(false);
            this.seasonAdapter = new SeasonListAdapter(this, episodeList);
            this.streamList.setAdapter(seasonAdapter);
            // The button is shown only while a single season's episodes are listed, giving a way
            // back to all seasons.
            this.categoriesButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setLoading(boolean loading) {
        this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (!loading) {
            // Posted on the list only when loading ends, so the task runs on the UI thread 500 ms
            // later, once per call with false.
            this.streamList.postDelayed(new TaskRunnable(26, this), 500);
        }
    }

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        this.seriesPoster = getIntent().getStringExtra("SERIES_POSTER");
        // SERIES_ID defaults to 0 when absent. SEASON may be null and is passed straight to
        // selectSeason.
        this.seriesId = getIntent().getIntExtra("SERIES_ID", 0);
        this.season = getIntent().getStringExtra("SEASON");
        this.episodeId =  getIntent().getStringExtra("EPISODE_ID");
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
        this.categoriesButton.setText("All Seasons");
        this.categoriesButton.setOnClickListener(
                new ActionClickListener(11, this));
        this.streamList.setOnItemClickListener(new ItemClickDispatcher(this, 13));
        // This call must follow the view lookups above, because both of its branches use
        // setLoading and streamList.
        this.selectSeason(season);
    }
}
