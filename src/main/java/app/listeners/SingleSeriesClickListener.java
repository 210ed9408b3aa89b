/*
 * Click handling for the single-series screen by kind. Kind 0 opens the seasons screen, kind 1
 * opens the trailer, and other kinds toggle the series in favorites. The seasons map is not put in
 * the intent but stored in a static field of SeriesSeasonsActivity, so it must be set before that
 * activity starts, as done here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.logicyel.xtream.api.model.SimpleSeries;
import com.telretro.app.App;
import com.telretro.app.activity.SeriesSeasonsActivity;
import com.telretro.app.activity.SingleSeriesActivity;

import java.util.HashMap;

public final class SingleSeriesClickListener implements View.OnClickListener {
    public final int kind;
    public final SingleSeriesActivity activity;

    public SingleSeriesClickListener(SingleSeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Nothing happens unless the screen is active and both the series and its loaded
                // info exist, so a click before the info arrives is ignored.
                if (this.activity.isActive()) {
                    SimpleSeries simpleSeries = this.activity.series;
                    if (simpleSeries != null && this.activity.seriesInfo != null) {
                        HashMap episodes = this.activity.seriesInfo.getEpisodes();
                        // A missing episode map becomes an empty one, so the seasons screen never
                        // receives null.
                        if (episodes == null) {
                            episodes = new HashMap();
                        }
                        // Handed over statically to the seasons screen.
                        SeriesSeasonsActivity.pendingSeasons = episodes;

                        Intent intent = new Intent(this.activity, SeriesSeasonsActivity.class);
                        // Only the series travels in the intent, under the SERIES key.
                        intent.putExtra("SERIES", simpleSeries);
                        this.activity.startActivity(intent);
                    }
                }

                break;
            case 1:
                // Same chain of checks as the movie screen: any missing level, or a null or blank
                // trailer id, shows the message.
                if (this.activity.seriesInfo == null || this.activity.seriesInfo.getInfo() == null || this.activity.seriesInfo.getInfo().getYoutubeTrailer() == null || this.activity.seriesInfo.getInfo().getYoutubeTrailer().trim().isEmpty()) {
                    this.activity.showMessage("No trailer for this item.");
                } else {
                    App.instance.openTrailer(this.activity.seriesInfo.getInfo().getYoutubeTrailer());
                }
                break;
            default:
                // Without a loaded series the click does nothing.
                if (this.activity.series != null) {
                    App.instance.getFavoriteStore().toggle(this.activity.series);
                }
                break;
        }
    }
}
