/*
 * Detail screen for one movie, passed as the "VOD" extra and usually started through launch.
 * onCreate binds the views, fills the name and poster, then starts three independent requests:
 * movie info through the EpgService api, watch history through ApiClient, and other movies of the
 * same category for the related grid. The favorite icon mirrors FavoriteStore, and it is redrawn
 * on onFavoritesChanged. History reloads on onVodHistoryChanged.
 */
package com.telretro.app.activity;

import app.listeners.AccountInfoActivity;
import app.listeners.ApiCallback;
import app.listeners.MovieClickListener;
import app.listeners.SingleMovieCallback;
import app.listeners.TaskRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callbacks.TaggedDispatcher;

import com.jess.ui.TwoWayGridView;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.logicyel.xtream.api.model.vodinfo.VodInfo;
import com.garmenix.lib.api.ApiRequest;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.telretro.app.App;
import com.telretro.app.R;

import imaging.ImageRequest;

import app.misc.FavoriteStore;

import app.catalog.AppSession;

import app.service.EpgApi;
import app.service.EpgCallback;
import app.service.EpgService;

public class SingleMovieActivity extends AccountInfoActivity {

    public static final int DEFAULT_FLAG = 0;
    public SimpleVodStream vodStream;
    public VodStreamHistory vodHistory;
    public VodInfo vodInfo;
    public TwoWayGridView relatedGrid;
    public TextView nameText;
    public ImageView posterView;
    public TextView imdbText;
    public TextView durationText;
    public TextView plotText;
    public TextView watchButton;
    public TextView trailerButton;
    public TextView favoriteButton;
    public ProgressBar progressBar;

    /**
     * Shows a filled heart when FavoriteStore holds this stream's id under "VOD", otherwise an
     * outline. favoriteButton must already be bound, which is why onCreate calls this only after
     * the view lookups.
     */
    public final void updateFavoriteButton() {
        if (vodStream != null) {
            FavoriteStore favoriteStore = App.instance.getFavoriteStore();
            int streamId = vodStream.getId();
            if (favoriteStore.containsStreamId(streamId, "VOD")) {
                this.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_white_20, 0, 0, 0);
            } else {
                this.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_outline_20, 0, 0, 0);
            }
        }
    }

    /**
     * vodHistory is made non-null before any request. With no session the request is skipped
     * silently and the screen stays open. The request uses ApiCallback tag 4 and a trailing 12.
     */
    public final void loadHistory() {
        if (this.vodStream != null) {
            if (this.vodHistory == null) {
                this.vodHistory = new VodStreamHistory();
            }

            AppSession session = App.instance.getSession();
            if (session != null) {
                ApiClient apiClient = App.instance.getApiClient();
                apiClient.withSession(new ApiRequest(apiClient, this.vodStream.getId(), session.id, new ApiCallback(4, this), 12));
            }
        }
    }

    /**
     * Puts the stream in as a serializable "VOD" extra, the key onCreate reads back.
     */
    public static void launch(Activity activity, SimpleVodStream vod) {
        Intent intent = new Intent(activity, SingleMovieActivity.class);
        intent.putExtra("VOD", vod);
        activity.startActivity(intent);
    }

    @Override
    public final void onFavoritesChanged(Intent intent) {
        updateFavoriteButton();
    }

    @Override
    public final void onVodHistoryChanged(Intent intent) {
        loadHistory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_vod);
        this.vodStream = (SimpleVodStream) this.getIntent().getSerializableExtra("VOD");
        // Without a stream the screen shows a message and closes before any view is bound.
        if (this.vodStream == null) {
            showMessage("invalid vod");
            this.finish();
            return;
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
            this.progressBar = this.findViewById(R.id.watchingProgress);
            this.nameText.setText(this.vodStream.getName());
            this.plotText.setText("");
            // A null, empty or whitespace-only poster gets the default drawable directly.
            // Otherwise the image loads with the default as both placeholder and error image.
            if (this.vodStream.getPoster() != null && !this.vodStream.getPoster().trim().isEmpty()) {
                ImageRequest imageRequest = App.instance.getImageLoader().load(this.vodStream.getPoster());
                imageRequest.fitToView = true;
                imageRequest.placeholder(R.drawable.default_poster);
                imageRequest.error(R.drawable.default_poster);
                imageRequest.into(this.posterView);
            } else {
                this.posterView.setImageResource(R.drawable.default_poster);
            }

            // The three buttons share MovieClickListener and are told apart by tags 0, 1 and 2.
            this.watchButton.setOnClickListener(new MovieClickListener(this, 0));
            this.trailerButton.setOnClickListener(new MovieClickListener(this, 1));
            this.favoriteButton.setOnClickListener(new MovieClickListener(this, 2));
            // TaskRunnable 5 is posted on the watch button with a 100 ms delay, so it runs after
            // this method returns.
            this.watchButton.postDelayed(new TaskRunnable(5, this), 100L);
            this.updateFavoriteButton();
            // The loading state is switched on just before the info request is queued.
            this.showLoading(true);
            EpgService epgService = App.instance.getEpgService();
            int streamId = this.vodStream.getId();
            SingleMovieCallback infoCallback = new SingleMovieCallback(this, 0);
            EpgApi api = epgService.api;
            AppSession session = epgService.session;
            // The credentials come from the EpgService's own session, not from
            // App.instance.getSession(), and the stream id is sent as a string. The reply goes to
            // an EpgCallback of kind 13 around SingleMovieCallback tag 0.
            api.getVodInfo(session.username, session.password, String.valueOf(streamId))
                    .enqueue(new EpgCallback(epgService, infoCallback, 13));
            this.loadHistory();
            this.relatedGrid.setOnItemClickListener(new TaggedDispatcher(6, this));
            // Related movies are fetched by this movie's category id and go to SingleMovieCallback
            // tag 1.
            App.instance.getEpgService().getVodStreams(this.vodStream.getCategoryId(), new SingleMovieCallback(this, 1));
            return;
        }
    }
}
