/*
 * Shows one series' seasons in a horizontal grid beside an episode list, and asks the server for
 * the user's history of that series. The series comes from the "SERIES" intent extra. The season
 * map comes through the static pendingSeasons, which onCreate takes and clears. loadHistory sends
 * the history request through ApiClient.withSession, and it runs again whenever
 * onSeriesHistoryChanged fires.
 */
package com.telretro.app.activity;

import app.listeners.AccountInfoActivity;
import app.listeners.ApiCallback;
import app.listeners.ItemClickDispatcher;
import app.listeners.TaskRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import app.callbacks.TaggedDispatcher;
import app.ui.adapter.ChannelList;
import app.ui.adapter.EpisodeAdapter2;
import app.ui.adapter.SeasonItem;

import com.jess.ui.TwoWayGridView;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.garmenix.lib.api.ApiRequest;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.SeriesHistory;
import com.telretro.app.App;
import com.telretro.app.R;

import text.Strings;

import imaging.ImageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.catalog.AppSession;

public class SeriesSeasonsActivity extends AccountInfoActivity {

    public SimpleSeries series;
    public SeriesHistory seriesHistory;
    public HashMap seasons;
    public EpisodeAdapter2 sectionAdapter;
    public String seasonsTitle;
    public ListView episodesList;
    public ImageView posterView;
    public TwoWayGridView seasonsGrid;
    /**
     * Hand-off slot that must be filled before the activity starts. onCreate reads it and resets
     * it to null, so a later launch without a new map gets an empty map instead of this one.
     */
    public static HashMap pendingSeasons;

    /**
     * Without a session the screen cannot work, so it shows a message and closes. seriesHistory is
     * made non-null before the request, so code reading it never sees null while the response is
     * pending.
     */
    public final void loadHistory() {
        if (series != null) {
            AppSession appSession = App.instance.getSession();
            if (appSession == null) {
                showMessage("No server selected");
                finish();
                return;
            }
            if (seriesHistory == null) {
                seriesHistory = new SeriesHistory();
            }

            ApiClient apiClient = App.instance.getApiClient();
            // The request carries the series id, the session's serverId, ApiCallback tag 3 and a
            // trailing 0.
            apiClient.withSession(new ApiRequest(apiClient, series.getId(), appSession.id, new ApiCallback(3, this), 0));
        }
    }

    @Override
    public final void onSeriesHistoryChanged(Intent intent) {
        loadHistory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        series = (SimpleSeries) getIntent().getSerializableExtra("SERIES");
        // A missing extra ends the activity before any layout is set, so nothing below runs.
        if (series == null) {
            showMessage("Invalid object");
            finish();
            return;
        }

        seasons = pendingSeasons;
        if (seasons == null) {
            seasons = new HashMap();
        }

        pendingSeasons = null;
        setContentView(R.layout.activity_series_seasons);
        posterView = findViewById(R.id.imgPoster);
        // A null, empty or whitespace-only poster gets the default drawable directly. Otherwise
        // the image loads with the default as both placeholder and error image.
        if (series.getPoster() != null && !series.getPoster().trim().isEmpty()) {
            ImageRequest request = App.instance.getImageLoader().load(series.getPoster());
            request.fitToView = true;
            request.placeholder(R.drawable.default_poster);
            request.error(R.drawable.default_poster);
            request.into(posterView);
        } else {
            posterView.setImageResource(R.drawable.default_poster);
        }

        seasonsGrid = findViewById(R.id.twoWaySeasons);
        seasonsGrid.setOnItemClickListener(new TaggedDispatcher(5, this));
        episodesList = findViewById(R.id.listEpisodes);
        episodesList.setOnItemClickListener(new ItemClickDispatcher(this, 8));
        if (seasons != null) {
            ArrayList seasonItems = new ArrayList();
            // One SeasonItem per map key, titled from the key: key "2" becomes "Season 2". Order
            // follows HashMap iteration, so seasons are not sorted.
            Iterator iterator = seasons.keySet().iterator();

            while (iterator.hasNext()) {
                String seasonId = (String) iterator.next();
                String seasonName = Strings.concat("Season ", seasonId);
                SeasonItem seasonItem = new SeasonItem();
                seasonItem.key = seasonId;
                seasonItem.title = seasonName;
                seasonItems.add(seasonItem);
            }

            ChannelList adapter = new ChannelList(this, seasonItems);
            seasonsGrid.setAdapter(adapter);
            // TaskRunnable 3 is posted only when there is at least one season. Posting queues it
            // behind the current UI work, so the adapter is set before it runs.
            if (!seasonItems.isEmpty()) {
                seasonsGrid.post(new TaskRunnable(3, this));
            }
        }

        // History is requested last, after the views and the season grid exist.
        loadHistory();
    }
}
