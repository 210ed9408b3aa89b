/*
 * Updates the single-series screen when series details or episodes arrive. Mode 0 handles the info
 * callback: it stores the SeriesInfo on the activity, builds a styled block of description, genre
 * and cast, fills the rating and release-date labels and then asks the activity to load watch
 * history. Mode 1 handles only the episode list, and hideLoading acts only for mode 0. Both paths
 * skip all work once the activity is no longer active.
 */
package app.listeners;

import android.text.SpannableStringBuilder;

import com.logicyel.xtream.api.model.seriesInfo.SeriesInfo;
import app.callbacks.SeriesInfoCallback;
import app.ui.adapter.EpisodeAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class SingleSeriesCallback extends SeriesInfoCallback {

    public final int mode;
    public final com.telretro.app.activity.SingleSeriesActivity activity;

    public SingleSeriesCallback(com.telretro.app.activity.SingleSeriesActivity activity, int mode) { this.mode=mode; this.activity=activity; }

        @Override
        public void showSeriesInfo(final SeriesInfo seriesInfo) {

            if (mode != 0) {
                return;
            }

            if (activity.isActive()) {

                // Stored before the null check below, so the activity always holds the latest
                // result, even a null one.
                activity.seriesInfo = seriesInfo;

                String duration = "";

                if (activity.series != null && seriesInfo != null) {

                    final SpannableStringBuilder plotBuilder = new SpannableStringBuilder();
                    String plot = "";

                    // Any exception while reading, such as a missing info object, leaves the empty
                    // default.
                    try {
                        plot = activity.seriesInfo.getInfo().getPlot();
                    } catch (Exception ignored) {}

                    // Blank sections are left out entirely; each shown section ends with a blank
                    // line except cast, the last one.
                    if (plot != null && !plot.trim().isEmpty()) {

                        // The label goes in bold and the value in gray, using helpers on
                        // BaseListActivity.
                        BaseListActivity.appendBoldText(plotBuilder, "Description:\t");
                        BaseListActivity.appendGrayText(plotBuilder, plot);
                        plotBuilder.append("\n\n");
                    }

                    String genre = "";

                    try {
                        genre = activity.seriesInfo.getInfo().getGenre();
                    } catch (Exception ignored) {}

                    if (genre != null && !genre.trim().isEmpty()) {

                        BaseListActivity.appendBoldText(plotBuilder, "Category:\t");
                        BaseListActivity.appendGrayText(plotBuilder, genre);
                        plotBuilder.append("\n\n");
                    }

                    String cast = "";

                    try {
                        cast = activity.seriesInfo.getInfo().getCast();
                    } catch (Exception ignored) {}

                    if (cast != null && !cast.trim().isEmpty()) {

                        BaseListActivity.appendBoldText(plotBuilder, "Cast:\t");
                        BaseListActivity.appendGrayText(plotBuilder, cast);
                    }

                    // If all three sections are blank, the plot view is set to an empty builder.
                    activity.plotText.setText(plotBuilder);
                    String imdb = "";

                    try {
                        imdb = activity.seriesInfo.getInfo().getRating();
                    } catch (Exception ignored) {}

                    activity.imdbText.setText(imdb);

                    try {
                        // The release date is what fills the view named durationText.
                        duration = activity.seriesInfo.getInfo().getReleaseDate();
                    } catch (Exception ignored) {}

                    activity.durationText.setText(duration);
                    // History loads only after the info is shown, and only when both the
                    // activity's series and the info are present.
                    activity.loadHistory();
                }
            }
        }

        @Override
        public void showEpisodes(final List episodes) {

            if (mode != 1) {
                return;
            }

            if (activity.isActive()) {

                // The episodes are copied into a new list, so the adapter does not hold the
                // caller's list.
                final EpisodeAdapter adapter
                        = new EpisodeAdapter(activity, new ArrayList<>(episodes));
                activity.relatedGrid.setAdapter(adapter);
            }
        }

        @Override
        public void hideLoading() {

            // Only the info instance clears the loading indicator; the episode instance leaves it
            // as it is.
            if (mode == 0) {
                activity.showLoading(false);
            }
        }

    }
