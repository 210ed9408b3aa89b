/*
 * Fills the continue-watching grid from saved watch history, turning each history record into a
 * stream model and handing the list to a fresh adapter. The mode is fixed at construction: 0
 * handles live history, 1 VOD history, 2 series history, and 3 only reacts to success by showing a
 * message and switching to the category tab. Each history callback returns early when the mode
 * does not match, so only the matching instance touches the screen. Every history path needs a
 * current session from the App singleton and does nothing without one.
 */
package app.listeners;

import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.Series;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.logicyel.xtream.api.model.VodStream;
import com.garmenix.lib.api.model.LiveStreamHistory;
import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.telretro.app.App;
import app.catalog.AppSession;
import app.ui.adapter.StreamAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class ContinueWatchingCallback extends app.api.CategoryLoadListener {

    /**
     * Selects which callback does any work; it is set once in the constructor and never changed.
     */
    public final int mode;
    public final com.telretro.app.activity.ContinueWatchingActivity activity;

    public ContinueWatchingCallback(com.telretro.app.activity.ContinueWatchingActivity activity, int mode) { this.mode=mode; this.activity=activity; }

        @Override
        public void onSuccess() {

            // Only mode 3 reacts to success; the history modes ignore it.
            if (mode == 3) {
                activity.showMessage("success");
                activity.selectCategoryTab();
            }
        }

        @Override
        public final void onFinished() {

            // Not gated on mode, so every instance hides the loading indicator when the load
            // finishes.
            activity.showLoading(false);
        }

        @Override
        public final void onError(final int code, final Throwable e) {

            // Only the throwable's message is shown; the numeric code is not used.
            activity.showMessage(e.getMessage());
        }

        @Override
        public void onLiveHistoryLoaded(final List history) {

            if (mode != 0) {
                return;
            }

            // Stream URLs are built from this session; with no session the grid is left untouched,
            // old adapter included.
            AppSession session = App.instance.getSession();

            if (session != null) {

                // Live history uses five columns, VOD and series three. A new adapter replaces the
                // previous one every time, so items from another mode never remain in the grid.
                activity.gridView.setNumColumns(5);
                activity.adapter = new StreamAdapter(activity, new ArrayList<>(), 0);
                activity.gridView.setAdapter(activity.adapter);

                if (!history.isEmpty()) {

                    final ArrayList streams = new ArrayList<>();

                    // Unchecked cast: every element must be a LiveStreamHistory, or the loop
                    // throws ClassCastException.
                    for (LiveStreamHistory h : (List<LiveStreamHistory>) history) {
                        SimpleLiveStream stream = new LiveStream();
                        stream.setCategoryId(h.getCategoryId());
                        stream.setStreamId(h.getStreamId());
                        stream.setName(h.getName());
                        stream.setStreamIcon(h.getStreamIcon());
                        stream.setEpgChannelId(h.getEpgChannelId());
                        stream.setTvArchive(h.getTvArchive());
                        stream.setIsAdult(h.getIsAdult());
                        // URLs are built against the current session after the record's fields
                        // have been copied in.
                        stream.buildUrls(session);
                        streams.add(stream);
                    }
                    // -1 clears any earlier selection before the new items arrive.
                    activity.adapter.setSelectedPosition(-1);
                    activity.adapter.setItems(streams);
                }

                // Runs for an empty history too, so the empty-state view matches the new, empty
                // adapter.
                activity.updateEmptyState();
            }
        }

    @Override
        public void onVodHistoryLoaded(final List history) {

            if (mode != 1) {
                return;
            }

            AppSession session = App.instance.getSession();

            if (session != null) {

                activity.gridView.setNumColumns(3);
                activity.adapter = new StreamAdapter(activity, new ArrayList<>(), 0);
                activity.gridView.setAdapter(activity.adapter);
                activity.adapter.setItems(new ArrayList<>());

                if (!history.isEmpty()) {

                    final ArrayList streams = new ArrayList<>();

                    for (VodStreamHistory h : (List<VodStreamHistory>) history) {
                        SimpleVodStream stream = new VodStream();
                        stream.setCategoryId(h.getCategoryId());
                        stream.setStreamId(h.getStreamId());
                        stream.setName(h.getName());
                        stream.setStreamIcon(h.getStreamIcon());
                        stream.setIsAdult(h.getIsAdult());
                        // VOD entries get a single URL from buildUrl, unlike the live entries'
                        // buildUrls.
                        stream.buildUrl(session);
                        streams.add(stream);
                    }
                    activity.adapter.setSelectedPosition(-1);
                    activity.adapter.setItems(streams);
                }

                activity.updateEmptyState();
            }
        }

    @Override
        public void onSeriesHistoryLoaded(final List history) {

            if (mode != 2) {
                return;
            }

            // Series entries need no URL, but the session check still gates the whole update.
            if (App.instance.getSession() != null) {

                activity.gridView.setNumColumns(3);
                activity.adapter = new StreamAdapter(activity, new ArrayList<>(), 0);
                activity.gridView.setAdapter(activity.adapter);
                activity.adapter.setItems(new ArrayList<>());

                if (!history.isEmpty()) {

                    final ArrayList streams = new ArrayList<>();

                    for (SeriesHistory h : (List<SeriesHistory>) history) {
                        // Only category, series ID, name and cover are copied; no URL is built for
                        // series.
                        SimpleSeries stream = new Series();
                        stream.setCategoryId(h.getCategoryId());
                        stream.setSeriesId(h.getSeriesId());
                        stream.setName(h.getName());
                        stream.setCover(h.getCover());
                        streams.add(stream);
                    }
                    activity.adapter.setSelectedPosition(-1);
                    activity.adapter.setItems(streams);
                }

                activity.updateEmptyState();
            }
        }

    }
