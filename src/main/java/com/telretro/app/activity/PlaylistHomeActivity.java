/*
 * Runs the home screen for the active playlist: count labels for live, movies, series and
 * playlists, a history grid, and buttons that open the other sections. onCreate sends the user to
 * PlaylistsActivity when there is no session or server URL; otherwise it points StreamRepository
 * at the server's player_api.php endpoints, starts a full catalog load and loads all three
 * favorite lists. Count updates arrive through onLiveUpdate, onVodUpdate and onSeriesUpdate, each
 * running a CatalogLoader off the UI thread and passing the result to CountResultHandler.
 * refreshData asks the API for live, movie and series history, and populateHistory only builds the
 * grid once retryCount has reached 3, so whatever advances that counter decides when the grid
 * appears.
 */
package com.telretro.app.activity;

import app.callbacks.CallbackAdapter;

import app.listeners.AccountInfoActivity;
import app.listeners.CountResultHandler;
import app.listeners.DefaultTask;
import app.listeners.ItemClickDispatcher;
import app.listeners.PlaylistHomeClickListener;
import app.listeners.PlaylistHomeListCallback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.ui.adapter.StreamAdapter;

import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.Series;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.logicyel.xtream.api.model.VodStream;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.ApiRequest;
import com.garmenix.lib.api.model.LiveStreamHistory;
import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.telretro.app.App;
import com.telretro.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.catalog.AppSession;
import app.catalog.CatalogLoader;
import app.catalog.StreamRepository;

public class PlaylistHomeActivity extends AccountInfoActivity
{
    public static final int DEFAULT_FLAG = 0;

    public TextView channelCountText;
    public TextView moviesCountText;
    public TextView seriesCountText;
    public TextView playlistCountText;

    public GridView historyGrid;
    /**
     * populateHistory returns early while this is below 3.
     */
    public int retryCount = 0;

    /**
     * Raw lists filled with API history records; populateHistory casts them to LiveStreamHistory,
     * VodStreamHistory and SeriesHistory, so other element types throw ClassCastException there.
     */
    public List liveHistory = new ArrayList();
    public List vodHistory = new ArrayList();
    public List seriesHistory = new ArrayList();

    @Override
    public final void onIntentUpdate(Intent intent)
    {

    }

    /**
     * Only the three catalog counts are blanked; playlistCountText is left as it is.
     */
    @Override
    public final void clearCounts()
    {
        moviesCountText.setText("");
        seriesCountText.setText("");
        channelCountText.setText("");
    }

    @Override
    public final void onVodUpdate(Intent intent)
    {
        // Broadcasts without an action are ignored, so no reload starts.
        if (intent.getAction() == null)
            return;
        StreamRepository repository = App.instance.getStreamRepository();
        // Loader kind and handler selector are paired per content type: 13 and 1 for movies here,
        // 11 and 2 for series, 1 and 0 for live.
        StreamRepository.runAsync(this, new CatalogLoader(repository, 13), new CountResultHandler(this, 1));
    }

    @Override
    public final void onSeriesUpdate(Intent intent)
    {
        if (intent.getAction() == null)
            return;
        StreamRepository repository = App.instance.getStreamRepository();
        StreamRepository.runAsync(this, new CatalogLoader(repository, 11), new CountResultHandler(this, 2));
    }

    @Override
    public final void onLiveUpdate(Intent intent)
    {
        if (intent.getAction() == null)
            return;
        StreamRepository repository = App.instance.getStreamRepository();
        StreamRepository.runAsync(this, new CatalogLoader(repository, 1), new CountResultHandler(this, 0));
    }

    public final void refreshData()
    {
        // The session is read again before each request, so a missing session skips that request
        // rather than failing it.
        AppSession session = App.instance.getSession();
        if (session != null)
        {
            ApiClient apiClient = App.instance.getApiClient();
            // Live history goes through a generic ApiTask (kind 1); movie and series history use
            // dedicated client calls, with callback selectors 1, 2 and 3 telling the results
            // apart.
            apiClient.withSession(new ApiRequest(apiClient, session.id, new PlaylistHomeListCallback(this, 1), 1));
        }
        AppSession session2 = App.instance.getSession();
        if (session2 != null)
            App.instance.getApiClient().requestPrimary(session2.id, new PlaylistHomeListCallback(this, 2));
        AppSession session3 = App.instance.getSession();
        if (session3 != null)
            App.instance.getApiClient().requestSecondary(session3.id, new PlaylistHomeListCallback(this, 3));
    }

    public static void populateHistory(PlaylistHomeActivity activity)
    {
        // The grid is only built after the gate count is reached, so calls before that change
        // nothing.
        if (activity.retryCount < 3)
        {
            return;
        }

        AppSession session = App.instance.getSession();
        if (session == null)
        {
            return;
        }

        List<SimpleLiveStream> liveStreams = new ArrayList<>();
        for (LiveStreamHistory item : (List<LiveStreamHistory>) activity.liveHistory)
        {
            // Each history record becomes a catalog model so StreamAdapter can show it like any
            // other stream, and buildUrls fills in the playback URLs from the current session.
            SimpleLiveStream liveStream = new LiveStream();
            liveStream.setCategoryId(item.getCategoryId());
            liveStream.setStreamId(item.getStreamId());
            liveStream.setName(item.getName());
            liveStream.setStreamIcon(item.getStreamIcon());
            liveStream.setEpgChannelId(item.getEpgChannelId());
            liveStream.setTvArchive(item.getTvArchive());
            liveStream.setIsAdult(item.getIsAdult());
            liveStream.buildUrls(session);
            liveStreams.add(liveStream);
        }

        List<SimpleVodStream> vodStreams = new ArrayList<>();
        for (VodStreamHistory item : (List<VodStreamHistory>) activity.vodHistory)
        {
            SimpleVodStream vodStream = new VodStream();
            vodStream.setCategoryId(item.getCategoryId());
            vodStream.setStreamId(item.getStreamId());
            vodStream.setName(item.getName());
            vodStream.setStreamIcon(item.getStreamIcon());
            vodStream.setIsAdult(item.getIsAdult());
            vodStream.buildUrl(session);
            vodStreams.add(vodStream);
        }

        List<SimpleSeries> seriesList = new ArrayList<>();
        for (SeriesHistory item : (List<SeriesHistory>) activity.seriesHistory)
        {
            SimpleSeries series = new Series();
            series.setCategoryId(item.getCategoryId());
            series.setSeriesId(item.getSeriesId());
            series.setName(item.getName());
            series.setCover(item.getCover());
            // Series entries get no URL from the session here, unlike live and movie entries.
            seriesList.add(series);
        }

        activity.historyGrid.setOnItemClickListener(new ItemClickDispatcher(activity, 5));
        // A single column makes the grid act as a vertical list.
        activity.historyGrid.setNumColumns(1);

        // Items are added in fixed order: live first, then movies, then series.
        StreamAdapter adapter = new StreamAdapter(activity, new ArrayList<>(), 0);
        adapter.setItems(liveStreams);
        adapter.addItems(vodStreams);
        adapter.addItems(seriesList);
        activity.historyGrid.setAdapter(adapter);

        // An empty result hides the grid instead of leaving a blank area.
        if (adapter.items != null && adapter.getCount() > 0)
        {
            activity.historyGrid.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.historyGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_home);
        findViewById(R.id.btnReplay).setOnClickListener(new PlaylistHomeClickListener(this, DEFAULT_FLAG));
        this.channelCountText = findViewById(R.id.txtChannelCount);
        this.moviesCountText = findViewById(R.id.txtMoviesCount);
        this.seriesCountText = findViewById(R.id.txtSeriesCount);
        this.playlistCountText = findViewById(R.id.txtPlaylistCount);
        TextView favoriteCountText = findViewById(R.id.txtFavoriteCount);
        findViewById(R.id.btnHistory).setOnClickListener(new PlaylistHomeClickListener(this, 1));
        this.historyGrid = findViewById(R.id.gridHistory);
        refreshData();
        findViewById(R.id.btnLive).setOnClickListener(new PlaylistHomeClickListener(this, 2));
        findViewById(R.id.btnMovies).setOnClickListener(new PlaylistHomeClickListener(this, 3));
        findViewById(R.id.btnSeries).setOnClickListener(new PlaylistHomeClickListener(this, 4));
        findViewById(R.id.btnFavorites).setOnClickListener(new PlaylistHomeClickListener(this, 5));
        findViewById(R.id.btnPlaylists).setOnClickListener(new PlaylistHomeClickListener(this, 6));

        AppSession appSession = App.instance.getSession();

        // A missing session or a blank server URL sends the user to the playlist list, and
        // finish() removes this screen from the back stack, though the favorite loads at the end
        // of the method still run.
        if (appSession == null || appSession.serverUrl == null || appSession.serverUrl.trim().isEmpty())
        {
            Intent intent = new Intent(this, PlaylistsActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            // Clearing the shared cache stops data from an earlier playlist being reused.
            App.instance.cachedData = null;
            ApiClient apiClient = App.instance.getApiClient();
            // Offers request kind 20: TaskCallback opens OffersActivity when the backend has an offer, and a
            // DefaultTask hears the end of the call.
            apiClient.withSession(new CallbackAdapter(apiClient, 20, new DefaultTask()));
            StreamRepository repository = App.instance.getStreamRepository();
            AppSession appSession2 = App.instance.getSession();
            if (appSession2 != null)
            {
                // The session is assigned even when the URL rebuild below is skipped because
                // requests are still pending.
                repository.session = appSession2;
                // Only rebuild the request URLs when no request is still running or queued
                if (repository.httpClient == null || (repository.httpClient.dispatcher()
                        .runningCallsCount() <= 0 && repository.httpClient.dispatcher()
                        .queuedCallsCount() <= 0))
                {
                    String serverUrl = appSession2.serverUrl;
                    // A server URL without a trailing slash gets one, so the endpoint path joins
                    // it correctly.
                    if (!serverUrl.endsWith("/"))
                    {
                        serverUrl = serverUrl + "/";
                    }
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append(serverUrl);
                    // "{{action}}" is replaced once per entry below, so one template gives the
                    // category and stream-list URL for each content type.
                    urlBuilder.append("player_api.php?action={{action}}&username=");
                    urlBuilder.append(Uri.encode(appSession2.username));
                    urlBuilder.append("&password=");
                    urlBuilder.append(Uri.encode(appSession2.password));
                    String baseUrl = urlBuilder.toString();
                    // A new map replaces the old one, so no URL from an earlier session survives.
                    repository.urls = new HashMap();
                    repository.urls.put("ACTION_LIVE_CATEGORY_LOADED", baseUrl.replace("{{action}}", "get_live_categories"));
                    repository.urls.put("ACTION_VOD_CATEGORY_LOADED", baseUrl.replace("{{action}}", "get_vod_categories"));
                    repository.urls.put("ACTION_SERIES_CATEGORY_LOADED", baseUrl.replace("{{action}}", "get_series_categories"));
                    repository.urls.put("ACTION_SIMPLE_LIVE_LOADED", baseUrl.replace("{{action}}", "get_live_streams"));
                    repository.urls.put("ACTION_SIMPLE_VOD_LOADED", baseUrl.replace("{{action}}", "get_vod_streams"));
                    repository.urls.put("ACTION_SIMPLE_SERIES_LOADED", baseUrl.replace("{{action}}", "get_series"));
                    // loadAll runs only after every URL is in place.
                    repository.loadAll();
                }
            }
        }
        // Favorites for all three content types are loaded with no callback.
        App.instance.getFavoriteStore()
                .loadFavorites("LIVE", null);
        App.instance.getFavoriteStore()
                .loadFavorites("VOD", null);
        App.instance.getFavoriteStore()
                .loadFavorites("SERIES", null);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Any reload failure, for example from a null session, is ignored so resuming still
        // refreshes the screen.
        try
        {
            App.instance.getStreamRepository()
                    .reload(App.instance.getSession());
        }
        catch (Exception ignored)
        {

        }
        // The playlist count is blanked until the favorites request below, handled by selector 0,
        // delivers a new value.
        playlistCountText.setText("");
        ApiClient apiClient = App.instance.getApiClient();
        apiClient.withSession(new CallbackAdapter(apiClient, 19, new PlaylistHomeListCallback(this, DEFAULT_FLAG)));
        // History is requested again on every resume.
        refreshData();
    }

}
