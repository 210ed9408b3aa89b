/*
 * Adapts a list of streams for list or grid views in two modes: mode 0 draws continue-watching
 * rows, and any other mode draws the regular poster grid with favorite and watched badges. After
 * setItems, the adapter looks at the first item's type and asks the history repository for VOD or
 * series history for the current profile. A callback stores the result in vodHistories or
 * seriesHistories. getView then matches each row against those lists and against seriesInfoById to
 * fill the progress bars. Until a callback delivers, both history lists are the empty lists from
 * the constructor, so rows show no progress.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.logicyel.xtream.api.model.seriesInfo.SeriesInfo;
import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.telretro.app.App;
import com.telretro.app.R;

import app.catalog.AppSession;
import app.misc.FavoriteStore;
import imaging.ImageRequest;
import app.ui.list.StreamListModel;
import sorting.TrackComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * Extends StreamListModel, which supplies the items list, the context and the default sorting and
 * view-type behavior.
 */
public final class StreamAdapter extends StreamListModel {
    // 0: continue-watching rows; any other value: the regular stream grid
    public final int mode;
    /**
     * VOD history rows for the current profile, replaced wholesale by a history callback. getView
     * scans it linearly for each VOD row.
     */
    public List vodHistories;
    /**
     * Series history rows for the current profile, replaced by a history callback. A series row
     * shows progress only if this list and seriesInfoById are both non-empty.
     */
    public List seriesHistories;
    /**
     * Series details looked up by a stream's getId(). This class only reads it. Series progress
     * and the watched badge stay off for any series without an entry here.
     */
    public final HashMap seriesInfoById;

    public StreamAdapter(Context context, ArrayList list, int mode) {
        super(context, list);
        this.mode = mode;
        this.vodHistories = new ArrayList();
        this.seriesHistories = new ArrayList();
        this.seriesInfoById = new HashMap();
        context.getColor(R.color.primary_variant);
        context.getColor(R.color.rating);
    }

    /**
     * Splits a count of seconds into h:mm:ss, or mm:ss when under an hour. For example, 3725 gives
     * 1 hour, 2 minutes and 5 seconds, so "1:02:05", while 125 gives "02:05". The format calls
     * take no Locale, so the device's default locale formats the digits.
     */
    public static String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return hours > 0 ? String.format("%d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}) : String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)});
    }

    /**
     * In mode 1, the sort option picks the comparator: 1 compares the strings from
     * CategoryMapper(1) case-insensitively, 2 uses the natural order of the CategoryMapper(2) key,
     * and any other value uses TrackComparator(21). Every other mode uses the base class's
     * comparators.
     */
    @Override
    public Comparator getComparator(int sortBy) {
        switch (this.mode) {
            case 1:
                switch (sortBy) {
                    case 1:
                        return Comparator.comparing(new CategoryMapper(1), String.CASE_INSENSITIVE_ORDER);
                    case 2:
                        return Comparator.comparing(new CategoryMapper(2));
                    default:
                        return new TrackComparator(21);
                }
            default:
                return super.getComparator(sortBy);
        }
    }

    /**
     * Stores the new list through the base class, then starts an asynchronous history load whose
     * callback refreshes rows later. The type of the first item alone decides whether VOD or
     * series history is requested, so a mixed list only gets history for the first item's kind.
     */
    @Override
    public final void setItems(List list) {
        switch (this.mode) {
            // The continue-watching path also sends results to HistoryCallback. An empty list or
            // a missing session skips the load and leaves the previous histories in place.
            case 0:
                super.setItems(list);
                ArrayList arrayList = this.items;
                if (arrayList != null && !arrayList.isEmpty()) {
                    if (!(this.items.get(0) instanceof SimpleVodStream)) {
                        if ((this.items.get(0) instanceof SimpleSeries) && this.items != null && !this.items.isEmpty()) {
                            AppSession session = App.instance.getSession();
                            if (session != null) {
                                // Callback flag 1 selects the series path, and flag 0 below
                                // selects the VOD path.
                                App.instance.getApiClient().requestSecondary(session.id, new HistoryCallback(this, 1));
                                break;
                            }
                        }
                    } else if (this.items != null && !this.items.isEmpty()) {
                        AppSession session = App.instance.getSession();
                        if (session != null) {
                            App.instance.getApiClient().requestPrimary(session.id, new HistoryCallback(this, 0));
                            break;
                        }
                    }
                }
                break;
            default:
                super.setItems(list);
                loadHistory();
                break;
        }
    }

    /**
     * Both modes use the row position as the id, so ids are not stable when the list is re-sorted
     * or replaced.
     */
    @Override
    public final long getItemId(int i) {
        switch (this.mode) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    /**
     * In mode 0, live streams get type 0 and everything else gets type 1. This must stay within
     * getViewTypeCount (2) so that a recycled view always carries the holder built for its layout.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 0:
                if (this.items.get(i) instanceof SimpleLiveStream) {
                    return 0;
                }
                return 1;
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Binds one row, reusing convertView and its tagged holder when given. Both branches reset the
     * progress bar to 0 first, because a recycled view still shows the previous row's progress.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View favoriteIcon;
        switch (this.mode) {
            // Continue-watching row: live streams inflate the live layout and all others inflate
            // the continue-watching layout. findViewById may return null for ids that a layout
            // lacks, which is why name and progress are null-checked.
            case 0:
                ContinueWatchingHolder continueWatchingHolder;
                IBaseStream iBaseStream = (IBaseStream) this.items.get(i);
                int itemViewType = getItemViewType(i);
                if (view == null) {
                    if (itemViewType == 0) {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.item_livestream, viewGroup, false);
                    } else {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.item_general_vod_continue_watching, viewGroup, false);
                    }
                    continueWatchingHolder = new ContinueWatchingHolder();
                    continueWatchingHolder.timeText = (TextView) view.findViewById(R.id.txtTime);
                    continueWatchingHolder.posterImage = (ImageView) view.findViewById(R.id.imgPoster);
                    continueWatchingHolder.nameText = (TextView) view.findViewById(R.id.txtName);
                    continueWatchingHolder.progressBar = (ProgressBar) view.findViewById(R.id.watchingProgress);
                    view.setTag(continueWatchingHolder);
                } else {
                    continueWatchingHolder = (ContinueWatchingHolder) view.getTag();
                }
                // A null or blank poster URL sets the default image directly. Otherwise, the image
                // loader shows the default as a placeholder and on error.
                if (iBaseStream.getPoster() == null || iBaseStream.getPoster().trim().isEmpty()) {
                    continueWatchingHolder.posterImage.setImageResource(R.drawable.default_poster);
                } else {
                    ImageRequest request = App.instance.getImageLoader().load(iBaseStream.getPoster());
                    request.placeholder(R.drawable.default_poster);
                    request.error(R.drawable.default_poster);
                    request.into(continueWatchingHolder.posterImage);
                }
                TextView nameText = continueWatchingHolder.nameText;
                if (nameText != null) {
                    nameText.setText(iBaseStream.getName());
                }
                ProgressBar progressBar = continueWatchingHolder.progressBar;
                TextView timeText = continueWatchingHolder.timeText;
                if (progressBar != null) {
                    progressBar.setProgress(0);
                    timeText.setText("");
                    // For VOD, the first matching history entry sets the bar in milliseconds, cast
                    // to int. For example, a total of 5,400,000 and a watched value of 2,700,000
                    // fill the bar halfway. With no match, the bar stays at 0.
                    if (iBaseStream instanceof SimpleVodStream) {
                        List list = this.vodHistories;
                        if (list != null) {
                            Optional findFirst = list.stream().filter(new VodHistoryFilter(0, (SimpleVodStream) iBaseStream)).findFirst();
                            if (findFirst.isPresent()) {
                                VodStreamHistory vodStreamHistory = (VodStreamHistory) findFirst.get();
                                progressBar.setMax((int) vodStreamHistory.getTotalMillSeconds());
                                progressBar.setProgress((int) vodStreamHistory.getWatchedMilliSeconds());
                                timeText.setText(formatDuration((int) vodStreamHistory.getTotalMillSeconds()));
                            }
                        }
                    } else if (iBaseStream instanceof SimpleSeries) {
                        List list2 = this.seriesHistories;
                        if (list2 != null && !list2.isEmpty()) {
                            HashMap hashMap = this.seriesInfoById;
                            if (hashMap != null && !hashMap.isEmpty()) {
                                // Starts from an empty SeriesHistory so that a failed or empty
                                // stream search leaves nothing to draw, and any exception in the
                                // search is swallowed.
                                SeriesHistory seriesHistory = new SeriesHistory();
                                try {
                                    seriesHistory = (SeriesHistory) this.seriesHistories.stream().filter(new SeriesHistoryFilter((SimpleSeries) iBaseStream, 0)).findFirst().orElse(new SeriesHistory());
                                } catch (Exception ignored) {
                                }
                                if (seriesHistory.getEpisodes() != null && !seriesHistory.getEpisodes().isEmpty() && hashMap.get(iBaseStream.getId()) != null) {
                                    SeriesInfo seriesInfo = (SeriesInfo) hashMap.get(iBaseStream.getId());
                                    if (seriesInfo != null && seriesInfo.getEpisodes() != null && !seriesInfo.getEpisodes().isEmpty()) {
                                        // Max is the sum of the values EpisodeCountFunction maps
                                        // from each entry of the series' episode map, and progress
                                        // is the number of watched episode entries. For example,
                                        // mapped values of 10 and 8 give a max of 18, and 5
                                        // history episodes fill 5 of 18; the label reads 18.
                                        int sum = seriesInfo.getEpisodes().values().stream().mapToInt(new EpisodeCountFunction(0)).sum();
                                        progressBar.setMax(sum);
                                        progressBar.setProgress(seriesHistory.getEpisodes().size());
                                        timeText.setText(String.valueOf(sum));
                                    }
                                }
                            }
                        }
                    }
                }
                return view;
            // Grid row: the layout is chosen by the item's type at inflate time, while recycling
            // follows the base class's view types.
            default:
                IBaseStream iBaseStream2 = (IBaseStream) this.items.get(i);
                StreamHolder streamHolder;
                if (view == null) {
                    if (iBaseStream2 instanceof SimpleLiveStream) {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.item_livestream, viewGroup, false);
                    } else {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.item_general_vod, viewGroup, false);
                    }
                    streamHolder = new StreamHolder();
                    streamHolder.watchedIcon = view.findViewById(R.id.imgWatched);
                    streamHolder.favoriteIcon = view.findViewById(R.id.imgFavorite);
                    ImageView ratingIcon = (ImageView) view.findViewById(R.id.imgRating);
                    TextView ratingText = (TextView) view.findViewById(R.id.txtRating);
                    TextView yearText = (TextView) view.findViewById(R.id.txtYear);
                    streamHolder.posterImage = (ImageView) view.findViewById(R.id.imgPoster);
                    streamHolder.nameText = (TextView) view.findViewById(R.id.txtName);
                    streamHolder.progressBar = (ProgressBar) view.findViewById(R.id.watchingProgress);
                    view.setTag(streamHolder);
                } else {
                    streamHolder = (StreamHolder) view.getTag();
                }
                if (iBaseStream2.getPoster() == null || iBaseStream2.getPoster().trim().isEmpty()) {
                    streamHolder.posterImage.setImageResource(R.drawable.default_poster);
                } else {
                    ImageRequest request2 = App.instance.getImageLoader().load(iBaseStream2.getPoster());
                    // noFade is set only here, for grid posters, and not on the continue-watching
                    // path.
                    request2.noFade = true;
                    request2.placeholder(R.drawable.default_poster);
                    request2.error(R.drawable.default_poster);
                    request2.into(streamHolder.posterImage);
                }
                TextView textView3 = streamHolder.nameText;
                if (textView3 != null) {
                    textView3.setText(iBaseStream2.getName());
                }
                ProgressBar progressBar2 = streamHolder.progressBar;
                // Read once so that the progress and watched-badge checks below see the same map.
                HashMap hashMap2 = this.seriesInfoById;
                if (progressBar2 != null) {
                    progressBar2.setProgress(0);
                    if (iBaseStream2 instanceof SimpleVodStream) {
                        List list3 = this.vodHistories;
                        if (list3 != null) {
                            Optional findFirst2 = list3.stream().filter(new VodHistoryFilter(1, (SimpleVodStream) iBaseStream2)).findFirst();
                            if (findFirst2.isPresent()) {
                                VodStreamHistory vodStreamHistory2 = (VodStreamHistory) findFirst2.get();
                                progressBar2.setMax((int) vodStreamHistory2.getTotalMillSeconds());
                                progressBar2.setProgress((int) vodStreamHistory2.getWatchedMilliSeconds());
                            }
                        }
                    } else if (iBaseStream2 instanceof SimpleSeries) {
                        List list4 = this.seriesHistories;
                        if (list4 != null && !list4.isEmpty() && hashMap2 != null && !hashMap2.isEmpty()) {
                            SeriesHistory seriesHistory2 = new SeriesHistory();
                            try {
                                seriesHistory2 = (SeriesHistory) this.seriesHistories.stream().filter(new SeriesHistoryFilter((SimpleSeries) iBaseStream2, 1)).findFirst().orElse(new SeriesHistory());
                            } catch (Exception ignored) {
                            }
                            if (seriesHistory2.getEpisodes() != null && !seriesHistory2.getEpisodes().isEmpty() && hashMap2.get(iBaseStream2.getId()) != null) {
                                SeriesInfo seriesInfo2 = (SeriesInfo) hashMap2.get(iBaseStream2.getId());
                                if (seriesInfo2 != null && seriesInfo2.getEpisodes() != null && !seriesInfo2.getEpisodes().isEmpty()) {
                                    progressBar2.setMax(seriesInfo2.getEpisodes().values().stream().mapToInt(new EpisodeCountFunction(0)).sum());
                                    progressBar2.setProgress(seriesHistory2.getEpisodes().size());
                                }
                            }
                        }
                    }
                }
                // The favorite badge starts hidden (GONE), so live streams and non-favorites never
                // show it. VOD and series items are checked in the favorite store under the "VOD"
                // and "SERIES" keys.
                favoriteIcon = streamHolder.favoriteIcon;
                if (favoriteIcon != null) {
                    favoriteIcon.setVisibility(View.GONE);
                    if (iBaseStream2 instanceof SimpleVodStream) {
                        FavoriteStore favoriteStore = App.instance.getFavoriteStore();
                        int id = iBaseStream2.getId();
                        favoriteStore.getClass();
                        if (FavoriteStore.containsStreamId(id, "VOD")) {
                            favoriteIcon.setVisibility(View.VISIBLE);
                        } else {
                            favoriteIcon.setVisibility(View.GONE);
                        }
                    } else if (iBaseStream2 instanceof SimpleSeries) {
                        FavoriteStore favoriteStore = App.instance.getFavoriteStore();
                        int id2 = iBaseStream2.getId();
                        favoriteStore.getClass();
                        if (FavoriteStore.containsStreamId(id2, "SERIES")) {
                            favoriteIcon.setVisibility(View.VISIBLE);
                        } else {
                            favoriteIcon.setVisibility(View.GONE);
                        }
                    }
                }
                // The watched badge is shown for a VOD item with any matching history entry, or
                // for a series with at least one history episode and an entry in seriesInfoById.
                // Otherwise, it stays GONE.
                View watchedIcon = streamHolder.watchedIcon;
                if (watchedIcon != null) {
                    watchedIcon.setVisibility(View.GONE);
                    if (iBaseStream2 instanceof SimpleVodStream) {
                        List list5 = this.vodHistories;
                        if (list5 != null) {
                            Optional findFirst3 = list5.stream().filter(new VodHistoryFilter(2, (SimpleVodStream) iBaseStream2)).findFirst();
                            if (findFirst3.isPresent()) {
                                watchedIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (iBaseStream2 instanceof SimpleSeries) {
                        List list6 = this.seriesHistories;
                        if (list6 != null && !list6.isEmpty() && hashMap2 != null && !hashMap2.isEmpty()) {
                            SeriesHistory seriesHistory3 = new SeriesHistory();
                            try {
                                seriesHistory3 = (SeriesHistory) this.seriesHistories.stream().filter(new SeriesHistoryFilter((SimpleSeries) iBaseStream2, 2)).findFirst().orElse(new SeriesHistory());
                            } catch (Exception ignored) {
                            }
                            if (seriesHistory3.getEpisodes() != null && !seriesHistory3.getEpisodes().isEmpty() && hashMap2.get(iBaseStream2.getId()) != null) {
                                watchedIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return view;
        }
    }

    /**
     * Mode 0 declares two view types, matching the 0 and 1 returned by getItemViewType.
     */
    @Override
    public int getViewTypeCount() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return super.getViewTypeCount();
        }
    }

    /**
     * Does the same first-item check as setItems mode 0, but routes the results to
     * HistoryCallback. It does nothing when the list is empty or no session exists.
     */
    public void loadHistory() {
        ArrayList arrayList = this.items;
        if (arrayList != null && !arrayList.isEmpty()) {
            if (!(this.items.get(0) instanceof SimpleVodStream)) {
                if ((this.items.get(0) instanceof SimpleSeries) && this.items != null && !this.items.isEmpty()) {
                    AppSession session = App.instance.getSession();
                    if (session != null) {
                        App.instance.getApiClient().requestSecondary(session.id, new HistoryCallback(this, 1));
                        return;
                    }
                    return;
                }
                return;
            }
            ArrayList arrayList2 = this.items;
            if (arrayList2 == null || arrayList2.isEmpty()) {
                return;
            }
            AppSession session = App.instance.getSession();
            if (session != null) {
                App.instance.getApiClient().requestPrimary(session.id, new HistoryCallback(this, 0));
            }
        }
    }
}
