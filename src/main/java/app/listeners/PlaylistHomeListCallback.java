/*
 * Feeds the playlist home screen from load callbacks, and the mode decides which callback acts.
 * Mode 0 shows the playlist count, and modes 1, 2 and 3 store the live, VOD or series history.
 * Each history that arrives adds one to retryCount before populateHistory runs. Callbacks that
 * don't match the mode are ignored, so each instance handles exactly one kind of result.
 */
package app.listeners;

import app.api.CategoryLoadListener;

import com.telretro.app.activity.PlaylistHomeActivity;

import java.util.List;

public final class PlaylistHomeListCallback extends CategoryLoadListener {
    public final PlaylistHomeActivity activity;
    public final int mode;

    public PlaylistHomeListCallback(PlaylistHomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onListLoaded(List categories) {
        int m = mode;
        PlaylistHomeActivity activity = this.activity;

        switch (m) {
            case 0:
                // A null or empty list clears the label; otherwise, for example, 3 playlists show
                // "3 items".
                if (categories == null || categories.isEmpty()) {
                    activity.playlistCountText.setText("");
                } else{
                    activity.playlistCountText.setText(categories.size() + " items");
                }
                break;
        }
    }

    @Override
    public void onLiveStreamsLoaded(List channelCategories2) {
        int m = mode;
        PlaylistHomeActivity activity = this.activity;

        switch (m) {
            case 1:
                List liveHistory = channelCategories2;
                // The list is stored even if null or empty, and the counter is raised before
                // populateHistory reads the activity's state.
                activity.liveHistory = liveHistory;
                activity.retryCount++;
                PlaylistHomeActivity.populateHistory(activity);
                break;
        }
    }

    @Override
    public void onVodStreamsLoaded(List vodStreams) {
        int m = mode;
        PlaylistHomeActivity activity = this.activity;

        switch (m) {
            case 2:
                List vodHistory = vodStreams;
                activity.vodHistory = vodHistory;
                activity.retryCount++;
                PlaylistHomeActivity.populateHistory(activity);
                break;
        }
    }

    @Override
    public void onSeriesLoaded(List seriesStreams) {
        int m = mode;
        PlaylistHomeActivity activity = this.activity;

        switch (m) {
            case 3:
                List seriesHistory = seriesStreams;
                activity.seriesHistory = seriesHistory;
                activity.retryCount++;
                PlaylistHomeActivity.populateHistory(activity);
                break;
        }
    }
}
