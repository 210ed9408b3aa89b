/*
 * The episodes of one season in the player's season browser, the playing episode marked.
 * getItem gives the Episode.
 */
package app.ui.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.logicyel.xtream.api.model.seriesInfo.Episode;
import com.telretro.app.R;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;

import java.util.List;

import h.h_2;

/**
 * A plain BaseAdapter over the list it is given, which it keeps without copying, so changes to
 * that list show on the next redraw.
 */
public final class SeasonListAdapter extends BaseAdapter {
    public final PlayerSeasonBrowserDialog dialog;
    public final List<Episode> episodes;

    public SeasonListAdapter(h_2 dialog, List<Episode> episodes) {
        // The parameter is cast to PlayerSeasonBrowserDialog, so any other object passed here
        // fails at once with a ClassCastException; the dialog is also the Context that rows are
        // inflated from.
        this.dialog = (PlayerSeasonBrowserDialog) dialog;
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        // A null episode list counts as empty instead of failing.
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(dialog).inflate(R.layout.item_text, parent, false);
        }
        Episode episode = episodes.get(position);
        ((TextView) row.findViewById(R.id.txtName)).setText(episode.getTitle());
        // Marks the playing episode's row by comparing ids with equals, so an episode without an
        // id is never marked.
        row.setActivated(episode.getId() != null && episode.getId().equals(dialog.episodeId));
        return row;
    }
}
