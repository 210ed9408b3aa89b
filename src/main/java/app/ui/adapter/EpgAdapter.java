/*
 * Adapts a list of Epg programme entries for a list view. Each row shows a date plus a start–end
 * range, the title, a now-playing icon and a catch-up icon. Rows reuse convertView through a
 * tagged EpgHolder, and findNowPlaying lets a caller locate the current programme's position.
 */
package app.ui.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.logicyel.xtream.api.model.Epg;
import com.telretro.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.base.BaseActivity;
import app.ui.list.StreamListModel;

public final class EpgAdapter extends StreamListModel {
    /**
     * Formats start dates in English as weekday, month and day, such as "Mon Jan 05", whatever the
     * device locale.
     */
    public final SimpleDateFormat dateFormat;

    public EpgAdapter(BaseActivity activity, ArrayList list) {
        super(activity, list);
        this.dateFormat = new SimpleDateFormat("EEE MMM dd", Locale.ENGLISH);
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
        EpgHolder epgHolder;
        Epg epg = (Epg) this.items.get(i);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_epg, viewGroup, false);
            epgHolder = new EpgHolder();
            epgHolder.nowPlayingIcon = (ImageView) view.findViewById(R.id.imgNowPlaying);
            epgHolder.timeText = (TextView) view.findViewById(R.id.txtEpgTime);
            epgHolder.titleText = (TextView) view.findViewById(R.id.txtEpgTitle);
            epgHolder.catchupIcon = (ImageView) view.findViewById(R.id.imgCatchup);
            view.setTag(epgHolder);
        } else {
            epgHolder = (EpgHolder) view.getTag();
        }
        // If formatting fails, the date stays empty and the row text begins with " | ".
        String date = "";
        try {
            date = this.dateFormat.format(epg.getStartDate());
        } catch (Exception ignored) {
        }
        // Builds "date | start - end" from the entry's own formatted start and end strings.
        epgHolder.timeText.setText(text.Strings.concat(date, " | ") + epg.getFormattedStart() + " - " + epg.getFormattedEnd());
        epgHolder.titleText.setText(epg.getTitle());
        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned across rows.
        if (epg.isNowPlaying()) {
            epgHolder.nowPlayingIcon.setVisibility(View.VISIBLE);
        } else {
            epgHolder.nowPlayingIcon.setVisibility(View.INVISIBLE);
        }
        // The catch-up icon shows only when getHasArchive() equals the Integer 1. A null or any
        // other value hides it.
        if (epg.getHasArchive() == null || !epg.getHasArchive().equals(1)) {
            epgHolder.catchupIcon.setVisibility(View.INVISIBLE);
        } else {
            epgHolder.catchupIcon.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Scans from the top and returns the first now-playing entry with its index. If none is
     * playing, it returns (-1, null), so callers must check for -1 before using the position.
     */
    public final android.util.Pair findNowPlaying() {
        for (int index = 0; index < this.items.size(); index++) {
            if (((Epg) this.items.get(index)).isNowPlaying()) {
                return new android.util.Pair(Integer.valueOf(index), this.items.get(index));
            }
        }
        return new android.util.Pair(-1, null);
    }
}
