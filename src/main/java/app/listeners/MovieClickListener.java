/*
 * Click handling for the single-movie screen, with three roles chosen by kind. Kind 0 runs a
 * repository task for the activity's current VOD stream, and a StreamResultHandler receives the
 * result. Kind 1 opens the trailer, and any other kind toggles the movie in favorites.
 */
package app.listeners;

import android.view.View;

import com.logicyel.xtream.api.model.SimpleVodStream;
import com.telretro.app.App;
import com.telretro.app.activity.SingleMovieActivity;
import app.catalog.StreamRepository;
import app.results.StreamResultHandler;
import app.support.LifecycleHolder;
import app.tasks.RepositoryTask;

public final class MovieClickListener implements View.OnClickListener {
    public final int kind;
    public final SingleMovieActivity activity;

    public MovieClickListener(SingleMovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SimpleVodStream simpleVodStream = this.activity.vodStream;
                LifecycleHolder lifecycleHolder = new LifecycleHolder(8, this.activity);
                StreamRepository streamRepository = App.instance.getStreamRepository();
                StreamResultHandler resultHandler = new StreamResultHandler(simpleVodStream, this.activity, lifecycleHolder, 12);
                // The task and the handler get the same stream, read when the click happens; the
                // handler also gets a LifecycleHolder tied to this activity.
                StreamRepository.runAsync(null, new RepositoryTask(streamRepository, 3, simpleVodStream), resultHandler);
                break;
            case 1:
                // Each getter is checked in order, so a missing info block, a null trailer id or a
                // blank or whitespace-only one shows the message instead of opening anything.
                if (this.activity.vodInfo == null || this.activity.vodInfo.getInfo() == null || this.activity.vodInfo.getInfo().getYoutubeTrailer() == null || this.activity.vodInfo.getInfo().getYoutubeTrailer().trim().isEmpty()) {
                    this.activity.showMessage("No trailer for this item.");
                } else {
                    App.instance.openTrailer(this.activity.vodInfo.getInfo().getYoutubeTrailer());
                }
                break;
            default:
                App.instance.getFavoriteStore().toggle(this.activity.vodStream);
                break;
        }
    }
}
