/*
 * One CategoryLoadListener subclass serves many screens, and kind chooses both the cast of target
 * and the reaction to each hook. Kind 0 serves live streams, 1 subtitles, 2 playlist adding, 3
 * series seasons, 5 single series, 7 login, 8 subscription products, 9 a settings action dialog,
 * 10 parental control and 11 the splash screen. onFinished hides progress, onError reports the
 * failure, and the load hooks turn history lists and maps into adapter contents. The two public
 * helpers always treat target as a single-movie or subscription-products activity, whatever the
 * kind.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.garmenix.lib.api.model.EpisodeHistory;
import com.garmenix.lib.api.model.LiveStreamHistory;
import com.garmenix.lib.api.model.Product;
import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.Subtitle;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.SplashActivity;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlayerSubtitlesActivity;
import com.telretro.app.activity.PlaylistAddActivity;
import com.telretro.app.activity.SeriesSeasonsActivity;
import com.telretro.app.activity.SingleMovieActivity;
import com.telretro.app.activity.SingleSeriesActivity;
import com.telretro.app.activity.subscription.LoginActivity;
import com.telretro.app.activity.subscription.SubscriptionProductsActivity;
import app.catalog.AppSession;
import app.api.CategoryLoadListener;
import app.settings.ParentalControlDialog;
import app.settings.SettingsActionDialog;
import app.subscription.ContinueClickListener;
import app.subscription.ProductFocusListener;
import app.subscription.ProductViewHolder;
import app.player.TrackInfo;
import app.ui.adapter.EpisodeAdapter2;
import app.ui.adapter.TrackAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ApiCallback extends CategoryLoadListener {
    public final int kind;
    /**
     * Typed per kind; every hook casts it on the assumption that the matching screen was passed.
     */
    public final Object target;

    public ApiCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 10:
                // Only kind 10 reacts: the stored parent password is replaced by a fixed value
                // before the dialog shows the changed message.
                App.instance.settings.setParentPassword("0000");
                ParentalControlDialog parentalControlDialog = (ParentalControlDialog) this.target;
                parentalControlDialog.showMessage(parentalControlDialog.getString(R.string.parent_password_changed));
                break;
        }
    }

    @Override
    public void onCompleted() {
        switch (this.kind) {
            case 9:
                ((SettingsActionDialog) this.target).showMessage("success");
                break;
        }
    }

    @Override
    public void onFinished() {
        // Kinds 3, 5 and 11 have no progress indicator to hide.
        switch (this.kind) {
            case 0:
                ((LiveStreamsActivity) this.target).showLoading(false);
                break;
            case 1:
                ((PlayerSubtitlesActivity) this.target).showLoading(false);
                break;
            case 2:
                ((PlaylistAddActivity) this.target).showLoading(false);
                break;
            case 7:
                ((LoginActivity) this.target).showLoading(false);
                break;
            case 8:
                ((SubscriptionProductsActivity) this.target).showLoading(false);
                break;
            case 9:
                ((SettingsActionDialog) this.target).showLoading(false);
                break;
            case 10:
                ((ParentalControlDialog) this.target).showLoading(false);
                break;
        }
    }

    @Override
    public void onError(int code, Throwable error) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((LiveStreamsActivity) obj).showMessage(error.getMessage());
                break;
            case 2:
                ((PlaylistAddActivity) obj).showMessage(error.getMessage());
                break;
            case 7:
                // The login and product screens show a Toast directly, unlike the showMessage used
                // by the other screens.
                Toast.makeText((LoginActivity) obj, error.getMessage(), Toast.LENGTH_LONG).show();
                break;
            case 8:
                Toast.makeText((SubscriptionProductsActivity) obj, error.getMessage(), Toast.LENGTH_LONG).show();
                break;
            case 9:
                ((SettingsActionDialog) obj).showMessage(error.getMessage());
                break;
            case 10:
                ((ParentalControlDialog) obj).showMessage(error.getMessage());
                break;
            case 11:
                SplashActivity splashActivity = (SplashActivity) obj;
                int i2 = SplashActivity.DEFAULT;
                // Without an error message, the toast shows the code followed by the device's
                // Android ID instead.
                if (error.getMessage() == null) {
                    Toast.makeText(splashActivity, android.support.v4.media.session.a_2.q("(", code, ") ") + Settings.Secure.getString(App.instance.getContentResolver(), "android_id"), 1).show();
                } else {
                    Toast.makeText(splashActivity, android.support.v4.media.session.a_2.q("(", code, ") ") + error.getMessage(), 1).show();
                }

                // Any code other than 401 and 451 only shows the toast.
                if (code == 401) {
                    // Unauthorized: forget the stored account.
                    App.instance.getSettings().preferences.edit().clear().apply();
                    // The in-memory account is dropped along with the stored preferences, so
                    // neither one keeps the old account.
                    App.instance.cachedSession = null;
                } else if (code == 451) {
                    // Open the app's store page, falling back to the web page without a store app.
                    String packageName = splashActivity.getPackageName();
                    try {
                        splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException notFound) {
                        splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
                // Reached for every error code, after any store page has been started, so the
                // splash screen always closes on error.
                splashActivity.finish();
                break;
        }
    }

    @Override
    public void onListLoaded(List list) {
        switch (this.kind) {
            case 1:
                // The subtitles found replace the languages, and the title's back arrow brings the
                // languages back.
                PlayerSubtitlesActivity subtitlesActivity = (PlayerSubtitlesActivity) this.target;
                ArrayList found = new ArrayList();
                for (Object subtitle : list) {
                    found.add(new TrackInfo(((Subtitle) subtitle).getName(), subtitle));
                }
                subtitlesActivity.languageAdapter = new TrackAdapter(found, new SubtitlesActivityHolder(subtitlesActivity, 0));
                subtitlesActivity.languageList.setAdapter(subtitlesActivity.languageAdapter);
                subtitlesActivity.titleText.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_media_previous, 0, 0, 0);
                break;
            case 0:
                LiveStreamsActivity liveStreamsActivity = (LiveStreamsActivity) this.target;
                // The list is emptied first, so old channels never stay visible, even when no
                // session is selected or the history is empty.
                liveStreamsActivity.streamAdapter.setItems(new ArrayList());
                AppSession session = App.instance.getSession();
                if (session == null) {
                    liveStreamsActivity.showMessage("No server selected.");
                } else {
                    // An empty history keeps the cleared adapter and goes straight to the delayed
                    // task and the empty view.
                    if (!list.isEmpty()) {
                        ArrayList arrayList = new ArrayList();

                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            LiveStreamHistory liveStreamHistory = (LiveStreamHistory) it.next();
                            // Each history record is copied field by field into a new LiveStream,
                            // and buildUrls then uses the selected session.
                            SimpleLiveStream liveStream = new LiveStream();
                            liveStream.setCategoryId(liveStreamHistory.getCategoryId());
                            liveStream.setStreamId(liveStreamHistory.getStreamId());
                            liveStream.setName(liveStreamHistory.getName());
                            liveStream.setStreamIcon(liveStreamHistory.getStreamIcon());
                            liveStream.setEpgChannelId(liveStreamHistory.getEpgChannelId());
                            liveStream.setTvArchive(liveStreamHistory.getTvArchive());
                            liveStream.setIsAdult(liveStreamHistory.getIsAdult());
                            liveStream.buildUrls(session);
                            arrayList.add(liveStream);
                        }
                        liveStreamsActivity.streamAdapter.setItems(arrayList);
                        liveStreamsActivity.streamAdapter.setSelectedPosition(-1);
                    }

                    // Runs 100 ms later, after this method has returned.
                    liveStreamsActivity.streamList.postDelayed(new LiveStreamsTask(liveStreamsActivity, 2), 100L);

                    // Called after setItems, so the count passed is that of the rebuilt list,
                    // which is zero for an empty history.
                    liveStreamsActivity.emptyView.updateState("live", liveStreamsActivity.streamList, liveStreamsActivity.streamAdapter.getCount());
                }
                break;
        }
    }

    @Override
    public void onMapLoaded(HashMap map) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                SeriesSeasonsActivity seriesSeasonsActivity = (SeriesSeasonsActivity) obj;
                // The map is keyed by series id; a missing entry leaves seriesHistory null, and
                // the adapter then gets an empty map.
                seriesSeasonsActivity.seriesHistory = (SeriesHistory) map.get(seriesSeasonsActivity.series.getId());
                HashMap episodesByNumber = new HashMap();
                SeriesHistory seriesHistory = seriesSeasonsActivity.seriesHistory;
                if (seriesHistory != null && seriesHistory.getEpisodes() != null) {
                    for (EpisodeHistory episodeHistory : seriesSeasonsActivity.seriesHistory.getEpisodes()) {
                        // Only episodes whose season number, as a string, equals seasonsTitle are
                        // kept; season 2 matches only when seasonsTitle is "2". A later episode
                        // with the same number replaces an earlier one.
                        if (episodeHistory.getSeasonNumber().toString().equals(seriesSeasonsActivity.seasonsTitle)) {
                            episodesByNumber.put(episodeHistory.getEpisodeNumber(), episodeHistory);
                        }
                    }
                }

                final EpisodeAdapter2 episodeAdapter2 = seriesSeasonsActivity.sectionAdapter;
                final String seasonsTitle = seriesSeasonsActivity.seasonsTitle;
                // The adapter's history map is replaced whole, then every row is redrawn.
                episodeAdapter2.episodeHistories = episodesByNumber;
                episodeAdapter2.notifyDataSetChanged();
                break;
            case 5:
                SingleSeriesActivity singleSeriesActivity = (SingleSeriesActivity) obj;
                if (singleSeriesActivity.isActive()) {
                    // Nothing is refreshed for this screen.
                }
                break;
        }
    }

    /**
     * Target must be a SingleMovieActivity; a screen that is no longer active is left untouched.
     */
    public void updateResumeButton(HashMap map) {
        SingleMovieActivity singleMovieActivity = (SingleMovieActivity) this.target;
        if (!singleMovieActivity.isActive()) {
            return;
        }
        // History and progress are reset first, so a null or empty map leaves an empty history
        // object and the watch-now label.
        singleMovieActivity.vodHistory = new VodStreamHistory();
        singleMovieActivity.progressBar.setProgress(0);
        if (map == null || map.isEmpty()) {
            singleMovieActivity.watchButton.setText(singleMovieActivity.getString(R.string.watch_now));
            return;
        }
        singleMovieActivity.vodHistory = (VodStreamHistory) map.get(singleMovieActivity.vodStream.getId());
        VodStreamHistory vodStreamHistory = singleMovieActivity.vodHistory;
        // Resume is offered only when the stored watched value is at least 60; 59 keeps watch now
        // with a zero progress bar. A map without this stream id leaves vodHistory null and also
        // ends here.
        if (vodStreamHistory != null && vodStreamHistory.getWatchedMilliSeconds() >= 60) {
            singleMovieActivity.watchButton.setText(singleMovieActivity.getString(R.string.resume));
            // Both values are cast to int for the ProgressBar, with the total as its max and the
            // watched amount as its progress.
            singleMovieActivity.progressBar.setMax((int) singleMovieActivity.vodHistory.getTotalMillSeconds());
            singleMovieActivity.progressBar.setProgress((int) singleMovieActivity.vodHistory.getWatchedMilliSeconds());
        } else {
            singleMovieActivity.watchButton.setText(singleMovieActivity.getString(R.string.watch_now));
        }
    }

    public void showSubscriptionProducts(List list) {
        SubscriptionProductsActivity subscriptionProductsActivity = (SubscriptionProductsActivity) this.target;
        // A null or empty product list ends the screen with a toast.
        if (list == null || list.isEmpty()) {
            Toast.makeText(subscriptionProductsActivity, "No packages found for this subscription", 1).show();
            subscriptionProductsActivity.finish();
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            final Product product = (Product) it.next();
            int defaultFlags = SubscriptionProductsActivity.DEFAULT_FLAGS;
            // Inflated with productsLayout as parent for layout params only, since attachToRoot is
            // false; addView attaches it.
            final View view = LayoutInflater.from(subscriptionProductsActivity).inflate(R.layout.item_subscription_product, subscriptionProductsActivity.productsLayout, false);
            subscriptionProductsActivity.productsLayout.addView(view);
            final ProductViewHolder holder = new ProductViewHolder();
            holder.itemView = view;

            TextView textView = (TextView) view.findViewById(R.id.txtProductName);
            TextView textView2 = (TextView) view.findViewById(R.id.txtPrice);
            TextView textView3 = (TextView) view.findViewById(R.id.txtPeriod);
            TextView textView4 = (TextView) view.findViewById(R.id.txtDescription);
            TextView textView5 = (TextView) view.findViewById(R.id.btnSubscribe);
            textView.setText(product.getName());
            textView4.setText(product.getDescription());
            // Shows the discounted price followed by the currency; a duration of 1 with unit month
            // reads "For 1 month(s)".
            textView2.setText(product.getPriceAfterDiscount() + " " + product.getCurrency());
            textView3.setText("For " + product.getDuration() + " " + product.getDurationUnit() + "(s)");
            View subscribeButton = view.findViewById(R.id.btnSubscribe);
            // Focus changes go to a ProductFocusListener holding this row's holder, and clicks
            // pass the product to a ContinueClickListener.
            subscribeButton.setOnFocusChangeListener(new ProductFocusListener(subscriptionProductsActivity, holder));
            subscribeButton.setOnClickListener(new ContinueClickListener(subscriptionProductsActivity, product, 2));
        }
        // Focus goes to the first product row, which exists because the list was checked to be
        // non-empty.
        subscriptionProductsActivity.productsLayout.getChildAt(0).requestFocus();
    }
}
