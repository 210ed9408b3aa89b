/*
 * Adapts a list of series episodes for a list view. Each row gets a title, a duration and a
 * progress bar. The title and duration come from the episode's info map, with a localized "episode
 * N" label as the fallback title. Progress comes from episodeHistories, a map keyed by episode
 * number that callers set after construction. Until it is set, every progress bar is hidden.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.logicyel.xtream.api.model.seriesInfo.Episode;
import com.garmenix.lib.api.model.EpisodeHistory;
import com.telretro.app.App;
import com.telretro.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.list.StreamListModel;

public final class EpisodeAdapter2 extends StreamListModel {
    /**
     * Localized template read once from resources. Each row replaces its "{episodeNum}"
     * placeholder with the episode number.
     */
    public final String episodeLabel;
    /**
     * Watch history keyed by the episode number. It may be null, which hides all progress bars.
     */
    public HashMap episodeHistories;

    public EpisodeAdapter2(Context context, ArrayList list) {
        super(context, list);
        this.episodeLabel = App.instance.getString(R.string.episode_);
    }

    /**
     * Shows the info title when it is non-blank and the fallback label otherwise. A blank or null
     * duration clears the duration text, so a recycled row never keeps an old value. Failures fall
     * back to the label and to empty text.
     */
    public static void bindEpisode(EpisodeHolder episodeHolder, String title, String fallbackTitle, String duration) {
        TextView textView;
        String durationValue;
        try {
            if (title == null || title.trim().isEmpty()) {
                episodeHolder.titleText.setText(fallbackTitle);
            } else {
                episodeHolder.titleText.setText(title);
            }
        } catch (Exception ignored) {
            episodeHolder.titleText.setText(fallbackTitle);
        }
        try {
            if (duration == null || duration.trim().isEmpty()) {
                textView = episodeHolder.durationText;
                durationValue = "";
            } else {
                textView = episodeHolder.durationText;
                durationValue = duration;
            }
            textView.setText(durationValue);
        } catch (Exception ignored) {
            episodeHolder.durationText.setText("");
        }
    }

    /**
     * Uses the position as the id.
     */
    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        EpisodeHolder episodeHolder;
        Episode episode = (Episode) this.items.get(i);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_episode_2, viewGroup, false);
            episodeHolder = new EpisodeHolder();
            episodeHolder.titleText = (TextView) view.findViewById(R.id.txtName);
            episodeHolder.durationText = (TextView) view.findViewById(R.id.txtDuration);
            view.findViewById(R.id.lblReplay);
            episodeHolder.progressBar = (ProgressBar) view.findViewById(R.id.watchingProgress);
            view.setTag(episodeHolder);
        } else {
            episodeHolder = (EpisodeHolder) view.getTag();
        }
        // For example, a template with "{episodeNum}" and episode number 3 yields the label with
        // "3" in its place. A null episode number would throw here, since nothing around this line
        // catches it.
        String label = this.episodeLabel.replace("{episodeNum}", episode.getEpisodeNum().toString());
        String title = "";
        String duration = title;
        // A missing "title" or "duration" key makes toString() throw on null. The exception is
        // caught and the value stays an empty string, which bindEpisode then treats as blank.
        try {
            title = episode.getInfo().get("title").toString();
        } catch (Exception ignored) {
        }
        try {
            duration = episode.getInfo().get("duration").toString();
        } catch (Exception ignored) {
        }
        try {
            bindEpisode(episodeHolder, title, label, duration);
        } catch (Exception ignored) {
        }
        HashMap histories = this.episodeHistories;
        // With no history map, or no entry for this episode, the bar is hidden but keeps its
        // space. Otherwise, max and progress are set in seconds. For example, 2400 total and 600
        // watched show a quarter.
        if (histories == null || !histories.containsKey(episode.getEpisodeNum())) {
            episodeHolder.progressBar.setVisibility(View.INVISIBLE);
        } else {
            EpisodeHistory episodeHistory = (EpisodeHistory) this.episodeHistories.get(episode.getEpisodeNum());
            ProgressBar progressBar = episodeHolder.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(episodeHistory.getEpisodeTotalSeconds().intValue());
            progressBar.setProgress(episodeHistory.getEpisodeWatchedSeconds().intValue());
        }
        return view;
    }
}
