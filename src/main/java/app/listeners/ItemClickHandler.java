/*
 * Handles taps in the live screen's lists. Mode 0 treats the tapped item as an EPG programme and
 * opens catch-up playback of it for the current channel, and any other mode plays the tapped
 * channel. Catch-up checks in turn for a current stream, a non-null programme, archive support and
 * an active session, and shows a message for the first one missing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.catalog.AppSession;
import app.player.ActivityCore;
import app.player.PlaybackItem;

import com.logicyel.xtream.api.model.Epg;
import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlayerCatchupActivity;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int mode;
    public final LiveStreamsActivity activity;

    public ItemClickHandler(LiveStreamsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int m = mode;
        LiveStreamsActivity activity = this.activity;

        switch (m) {
            case 0:

                // A missing list or adapter ends the click without any message.
                if (parent == null || parent.getAdapter() == null) {
                    return;
                }

                Epg epg = (Epg) parent.getAdapter().getItem(position);
                SimpleLiveStream stream = activity.currentStream;
                if (stream == null) {
                    activity.showMessage("Invalid stream");
                } else if (epg == null) {
                    activity.showMessage(activity.getString(R.string.invalid_epg));
                } else if (stream.getTvArchive() == 0) {
                    activity.showMessage(activity.getString(R.string.no_catchup_available));
                } else {
                    AppSession session = App.instance.getSession();
                    // With no session no catch-up URL can be built, so the screen is closed after
                    // the message.
                    if (session == null) {
                        activity.showMessage("No server selected.");
                        activity.finish();
                    } else {
                        // The URL is built from the programme, the session and the channel's
                        // stream id as text; that same id and the channel name label the
                        // PlaybackItem, and the channel icon is attached afterwards.
                        String catchupPlayUrl = epg.getCatchupUrl(session, String.valueOf(activity.currentStream.getStreamId()));
                        PlaybackItem streamItem = new PlaybackItem(
                                String.valueOf(activity.currentStream.getStreamId()),
                                activity.currentStream.getName(),
                                catchupPlayUrl);
                        streamItem.posterUrl = activity.currentStream.getStreamIcon();
                        ActivityCore.launch(activity, PlayerCatchupActivity.class, streamItem, true);
                    }
                }
                break;
            default:
                if (parent == null || parent.getAdapter() == null)
                    return;

                // The item is read from streamAdapter rather than from parent, so this mode relies
                // on the clicked list being backed by that adapter.
                Object item = activity.streamAdapter.getItem(position);
                LiveStream liveStream;
                // A SimpleLiveStream is wrapped in a new LiveStream because playStream takes that
                // type; any other item must already be a LiveStream or the cast fails.
                if (item instanceof SimpleLiveStream) {
                    SimpleLiveStream sm = (SimpleLiveStream) item;
                    liveStream = new LiveStream(sm);
                } else {
                    liveStream = (LiveStream) item;
                }
                activity.playStream(liveStream);
                // Storing the played id and notifying the adapter redraws the list so the playing
                // row can be marked.
                activity.streamAdapter.selectedId = liveStream.getStreamId();
                activity.streamAdapter.notifyDataSetChanged();
                break;
        }
    }
}
