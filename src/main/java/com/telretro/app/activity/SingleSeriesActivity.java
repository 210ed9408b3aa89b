/*
 * Detail screen for one series, passed as the "SERIES" extra and usually started through launch.
 * It reuses the single-movie layout and relabels the watch button to lead to seasons and episodes.
 * onCreate fills the name and poster, then requests related series by category and, when the
 * series has a series id, the full series info. The favorite icon mirrors FavoriteStore under
 * "SERIES" and is redrawn on onFavoritesChanged. History reloads on onSeriesHistoryChanged.
 * Favorites and history use getId(), while the info request uses getSeriesId().
 */
package com.telretro.app.activity;

import app.listeners.AccountInfoActivity;
import app.listeners.ApiCallback;
import app.listeners.SingleSeriesClickListener;
import app.listeners.SingleSeriesCallback;
import app.listeners.TaskRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.TaggedDispatcher;

import com.jess.ui.TwoWayGridView;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.seriesInfo.SeriesInfo;
import com.garmenix.lib.api.ApiRequest;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.SeriesHistory;
import com.telretro.app.App;
import com.telretro.app.R;

import imaging.ImageRequest;

import app.misc.FavoriteStore;

import app.catalog.AppSession;

public class SingleSeriesActivity extends AccountInfoActivity {

    public static final int DEFAULT_FLAG = 0;
    public SimpleSeries series;
    public SeriesHistory seriesHistory;
    public SeriesInfo seriesInfo;
    public TwoWayGridView relatedGrid;
    public TextView nameText;
    public ImageView posterView;
    public TextView imdbText;
    public TextView durationText;
    public TextView plotText;
    public TextView watchButton;
    public TextView trailerButton;
    public TextView favoriteButton;

    /**
     * Shows a filled heart when FavoriteStore holds getId() under "SERIES", otherwise an outline.
     * The key is "SERIES", not "VOD", so a movie and a series with the same numeric id are kept
     * apart. favoriteButton must already be bound.
     */
    public final void updateFavoriteButton() {
        if (series != null) {
            FavoriteStore favoriteStore = App.instance.getFavoriteStore();
            int streamId = series.getId();
            if (favoriteStore.containsStreamId(streamId, "SERIES")) {
                this.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_white_20, 0, 0, 0);
            } else {
                this.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_outline_20, 0, 0, 0);
            }
        }
    }

    /**
     * seriesHistory is made non-null before any request. With no session the request is skipped
     * silently. The request uses ApiCallback tag 5 and a trailing 0.
     */
    public final void loadHistory() {
        if (this.series != null) {
            if (this.seriesHistory == null) {
                this.seriesHistory = new SeriesHistory();
            }

            AppSession session = App.instance.getSession();
            if (session != null) {
                ApiClient apiClient = App.instance.getApiClient();
                apiClient.withSession(new ApiRequest(apiClient, this.series.getId(), session.id, new ApiCallback(5, this), 0));
            }
        }
    }

    /**
     * Uses the same "SERIES" key that SeriesSeasonsActivity reads, so one serialized SimpleSeries
     * fits either screen's intent.
     */
    public static void launch(Activity activity, SimpleSeries series) {
        Intent intent = new Intent(activity, SingleSeriesActivity.class);
        intent.putExtra("SERIES", series);
        activity.startActivity(intent);
    }

    @Override
    public final void onFavoritesChanged(Intent intent) {
        updateFavoriteButton();
    }

    @Override
    public final void onSeriesHistoryChanged(Intent intent) {
        loadHistory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the movie layout, so every view id looked up below comes from
        // activity_single_vod.
        setContentView(R.layout.activity_single_vod);
        this.series = (SimpleSeries) this.getIntent().getSerializableExtra("SERIES");
        // A missing series shows a message and closes. The else branch holds all setup, so nothing
        // else runs.
        if (this.series == null) {
            showMessage("invalid series");
            this.finish();
        } else {
            this.nameText = this.findViewById(R.id.txtName);
            this.posterView = this.findViewById(R.id.imgPoster);
            this.imdbText = this.findViewById(R.id.txtImdb);
            this.durationText = this.findViewById(R.id.txtDuration);
            TextView yearText = this.findViewById(R.id.txtYear);
            this.plotText = this.findViewById(R.id.txtPlot);
            this.watchButton = this.findViewById(R.id.btnWatch);
            this.trailerButton = this.findViewById(R.id.btnTrailer);
            this.favoriteButton = this.findViewById(R.id.btnFavorite);
            this.relatedGrid = this.findViewById(R.id.twoWayRelated);
            // The watch button's text becomes the seasons/episodes label from resources.
            this.watchButton.setText(this.getString(R.string.seasons_episods));
            // All three buttons share SingleSeriesClickListener and are told apart by tags 0, 1
            // and 2.
            this.watchButton.setOnClickListener(new SingleSeriesClickListener(this, 0));
            this.trailerButton.setOnClickListener(new SingleSeriesClickListener(this, 1));
            this.favoriteButton.setOnClickListener(new SingleSeriesClickListener(this, 2));
            // TaskRunnable 6 is posted on the watch button with a 100 ms delay, so it runs after
            // onCreate returns.
            this.watchButton.postDelayed(new TaskRunnable(6, this), 100L);
            if (this.series != null) {
                this.nameText.setText(this.series.getName());
                // A null, empty or whitespace-only poster gets the default drawable directly.
                // Otherwise the image loads with the default as both placeholder and error image.
                if (this.series.getPoster() != null && !this.series.getPoster().trim().isEmpty()) {
                    ImageRequest imageRequest = App.instance.getImageLoader().load(this.series.getPoster());
                    imageRequest.fitToView = true;
                    imageRequest.placeholder(R.drawable.default_poster);
                    imageRequest.error(R.drawable.default_poster);
                    imageRequest.into(this.posterView);
                } else {
                    this.posterView.setImageResource(R.drawable.default_poster);
                }

                this.updateFavoriteButton();
                // Related-grid taps go through TaggedDispatcher with tag 7.
                this.relatedGrid.setOnItemClickListener(new TaggedDispatcher(7, this));
                // Related series are fetched by this series' category id and go to
                // SingleSeriesCallback tag 1.
                App.instance.getEpgService().getSeries(this.series.getCategoryId(), new SingleSeriesCallback(this, 1));
            }

            // A series id of 0 means no info request and no loading state. For example, seriesId
            // 42 turns on loading and fetches info into SingleSeriesCallback tag 0. Unlike the
            // movie screen, loading turns on only when this request is made.
            if (this.series != null && this.series.getSeriesId() != 0) {
                this.showLoading(true);
                App.instance.getEpgService().getSeriesInfo(this.series.getSeriesId(), new SingleSeriesCallback(this, 0));
            }
        }
    }
}
