/*
 * Plays the movie of the detail screen once the catalogue said whether it is adult content: an
 * adult movie first passes the parental lock. The movie starts from its saved position (the resume
 * dialog offers that) through CallbackAdapter's movie branch.
 */
package app.results;

import app.callbacks.CallbackAdapter;
import app.catalog.ResultCallback;
import app.player.PlaybackItem;
import app.support.LifecycleHolder;
import app.ui.dialog.ContinueWatchingDialog;

import com.logicyel.xtream.api.model.SimpleVodStream;
import com.telretro.app.activity.SingleMovieActivity;

import util.ParentLock;

public final class StreamResultHandler implements ResultCallback {
    public final SimpleVodStream stream;
    public final SingleMovieActivity activity;
    public final LifecycleHolder holder;
    public final int kind;

    public StreamResultHandler(SimpleVodStream stream, SingleMovieActivity activity, LifecycleHolder holder, int kind) {
        this.stream = stream;
        this.activity = activity;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResult(Object adult) {
        ParentLock.ask(activity, Boolean.TRUE.equals(adult), () -> {
            PlaybackItem item = new PlaybackItem(String.valueOf(stream.getId()), stream.getName(), stream.getUrl());
            item.posterUrl = stream.getPoster();
            item.put("CategoryId", stream.getCategoryId());
            if (activity.vodHistory != null) {
                item.position = activity.vodHistory.getWatchedMilliSeconds();
            }
            ContinueWatchingDialog.showContinueWatching(activity, item, new CallbackAdapter(holder, kind, item));
        });
    }
}
