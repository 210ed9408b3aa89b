/*
 * Callback for the single-movie screen. Kind 0 shows the movie's details and hides the progress
 * indicator when a request finishes, and kind 1 fills the related grid with an EpisodeAdapter over
 * a copy of the received list.
 */
package app.listeners;

import com.logicyel.xtream.api.model.vodinfo.VodInfo;
import com.telretro.app.activity.SingleMovieActivity;
import app.callbacks.SeriesInfoCallback;
import app.ui.adapter.EpisodeAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SingleMovieCallback extends SeriesInfoCallback {
    public final int kind;
    public final SingleMovieActivity activity;

    public SingleMovieCallback(SingleMovieActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        switch (this.kind) {
            case 0:
                this.activity.showLoading(false);
                break;
        }
    }

    /** Kind 0 keeps the movie's details, whose trailer the trailer button plays, and shows them. */
    @Override
    public void onVodInfo(VodInfo vodInfo) {
        if (this.kind == 0) {
            this.activity.vodInfo = vodInfo;
            if (vodInfo != null && vodInfo.getInfo() != null) {
                this.activity.plotText.setText(vodInfo.getInfo().getPlot());
                this.activity.imdbText.setText(vodInfo.getInfo().getRating());
                this.activity.durationText.setText(vodInfo.getInfo().getDuration());
            }
        }
    }

    @Override
    public void onRelatedList(List list) {
        switch (this.kind) {
            case 1:
                // A reply arriving after the screen is no longer active is dropped, so the grid of
                // a closed screen is never touched.
                if (this.activity.isActive()) {
                    this.activity.relatedGrid.setAdapter(new EpisodeAdapter(this.activity, new ArrayList(list)));
                    break;
                }
                break;
        }
    }
}
