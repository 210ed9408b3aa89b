/*
 * The favourites of the chosen playlist, kept on the backend per server and mirrored in the three
 * static lists. loadFavorites fetches one type (LIVE, VOD or SERIES), fills its list, broadcasts
 * ACTION_FAVORITE_LOAD with the TYPE and hands the list to the callback. add and remove change the
 * list at once and then the backend, whose answer broadcasts ACTION_FAVORITE_UPDATE. toStream
 * turns a backend record (a favourite, or a watch-history entry) back into a stream of the lists.
 */
package app.misc;

import android.content.Intent;

import app.catalog.AppSession;
import app.listeners.ServerSwitchTask;
import app.store.ListCallback;

import com.garmenix.lib.api.ApiCallback;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.LiveStreamHistory;
import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.logicyel.xtream.api.model.VodStream;
import com.telretro.app.App;

import data.FavoriteCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite state lives in the three static lists, shared by every instance; only the application
 * used for broadcasts is per instance, so containsStreamId reflects changes from any instance.
 */
public final class FavoriteStore {
    /**
     * One list per type; list(type) chooses among them, and every change below goes through it, so
     * a stream always lands in the list of its own type string.
     */
    public static final List<IBaseStream> liveStreams = new ArrayList<>();
    public static final List<IBaseStream> vodStreams = new ArrayList<>();
    public static final List<IBaseStream> seriesStreams = new ArrayList<>();
    /** The application, which sends the broadcasts. */
    public final Object primary;

    public FavoriteStore(Object application) {
        this.primary = application;
    }

    /**
     * Only "LIVE" and "VOD" are matched; every other type string, including an unexpected one,
     * maps to seriesStreams, and a null type throws on equals.
     */
    private static List<IBaseStream> list(String type) {
        return type.equals("LIVE") ? liveStreams : type.equals("VOD") ? vodStreams : seriesStreams;
    }

    /**
     * Linear scan of just that type's list by numeric id; for example id 42 with type "VOD" looks
     * only in vodStreams, so a live channel with id 42 does not count.
     */
    public static boolean containsStreamId(int id, String type) {
        for (IBaseStream stream : list(type)) {
            if (stream.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without a session nothing is requested and the callback is never called. The request is sent
     * inside withSession, and its answer is handled later by the FavoriteCallback or
     * ServerSwitchTask passed in, not by this method.
     */
    public void loadFavorites(String type, ListCallback callback) {
        AppSession session = App.instance.getSession();
        if (session == null) {
            return;
        }
        ApiClient client = App.instance.getApiClient();
        client.withSession(ready -> {
            if (type.equals("LIVE")) {
                client.service.getLiveFavorites(session.id).enqueue(new ApiCallback(client, new FavoriteCallback(this, callback), 5));
            } else if (type.equals("VOD")) {
                // VOD and series favourites are asked for with an empty id list.
                client.service.getVodFavoritesByIds(new ArrayList<>(), session.id).enqueue(new ApiCallback(client, new FavoriteCallback(this, callback), 6));
            } else {
                // Only the series list is emptied before its request, so until the answer comes
                // containsStreamId finds no series favourite; live and VOD lists keep their old
                // entries until replaced.
                seriesStreams.clear();
                client.service.getSeriesFavoritesByIds(new ArrayList<>(), session.id).enqueue(new ApiCallback(client, new ServerSwitchTask(this, 3, callback), 7));
            }
        });
    }

    /** Replaces the type's list, announces it and hands it on. */
    public void loaded(String type, List streams, ListCallback callback) {
        // The lists are final static fields, so the same list object is cleared and refilled, and
        // a reference taken earlier sees the new contents; the callback also gets this shared
        // list, not a copy.
        List<IBaseStream> list = list(type);
        list.clear();
        list.addAll(streams);
        Intent intent = new Intent("ACTION_FAVORITE_LOAD");
        intent.putExtra("TYPE", type);
        ((App) primary).sendBroadcast(intent);
        if (callback != null) {
            callback.onLoaded(list);
        }
    }

    /**
     * The check is local, so a second toggle before the backend answers reverses the first one in
     * the list at once.
     */
    public void toggle(IBaseStream stream) {
        if (containsStreamId(stream.getId(), stream.getType())) {
            remove(stream.getType(), String.valueOf(stream.getId()));
        } else {
            add(stream);
        }
    }

    /**
     * The stream joins the local list before the request is queued, so it shows as a favourite at
     * once, whatever the backend later answers; the FavoriteCallback has no list callback to
     * notify.
     */
    public void add(IBaseStream stream) {
        AppSession session = App.instance.getSession();
        if (session == null) {
            return;
        }
        list(stream.getType()).add(stream);
        ApiClient client = App.instance.getApiClient();
        FavoriteCallback callback = new FavoriteCallback(this, null);
        client.withSession(ready -> {
            // The stream's class picks the backend record: SimpleLiveStream gives a
            // LiveStreamHistory, SimpleVodStream a VodStreamHistory, and any other stream is
            // handled as a SimpleSeries.
            if (stream instanceof SimpleLiveStream) {
                SimpleLiveStream live = (SimpleLiveStream) stream;
                LiveStreamHistory history = new LiveStreamHistory();
                history.setStreamId(live.getStreamId());
                history.setName(live.getName());
                history.setCategoryId(live.getCategoryId());
                history.setIsAdult(live.getIsAdult());
                history.setStreamIcon(live.getStreamIcon());
                history.setEpgChannelId(live.getEpgChannelId());
                history.setTvArchive(live.getTvArchive());
                client.service.updateLiveFavorite(history, session.id).enqueue(new ApiCallback(client, callback, 8));
            } else if (stream instanceof SimpleVodStream) {
                SimpleVodStream vod = (SimpleVodStream) stream;
                VodStreamHistory history = new VodStreamHistory();
                history.setStreamId(vod.getStreamId());
                history.setName(vod.getName());
                history.setCategoryId(vod.getCategoryId());
                history.setIsAdult(vod.getIsAdult());
                history.setStreamIcon(vod.getStreamIcon());
                client.service.updateVodFavorite(history, session.id).enqueue(new ApiCallback(client, callback, 10));
            } else {
                SimpleSeries series = (SimpleSeries) stream;
                SeriesHistory history = new SeriesHistory();
                history.setSeriesId(series.getSeriesId());
                history.setName(series.getName());
                history.setCategoryId(series.getCategoryId());
                history.setCover(series.getCover());
                client.service.patchSeriesFavorite(history, session.id).enqueue(new ApiCallback(client, callback, 11));
            }
        });
    }

    /**
     * id is the text form of a stream id and each stream's getId is turned into text to compare,
     * so "42" removes every entry whose getId() is 42, and removeIf drops duplicates too.
     */
    public void remove(String type, String id) {
        AppSession session = App.instance.getSession();
        if (session == null) {
            return;
        }
        list(type).removeIf(stream -> String.valueOf(stream.getId()).equals(id));
        ApiClient client = App.instance.getApiClient();
        client.withSession(ready -> client.service.deleteFavorite(session.id, type, id)
                .enqueue(new ApiCallback(client, new FavoriteCallback(this, null), 14)));
    }

    /**
     * Only the fields stored in the history record are copied; URLs are built only when a session
     * exists, otherwise the stream comes back without them.
     */
    public static LiveStream toStream(LiveStreamHistory history) {
        LiveStream stream = new LiveStream();
        stream.setStreamId(history.getStreamId());
        stream.setName(history.getName());
        stream.setCategoryId(history.getCategoryId());
        stream.setStreamIcon(history.getStreamIcon());
        stream.setEpgChannelId(history.getEpgChannelId());
        stream.setTvArchive(history.getTvArchive());
        stream.setIsAdult(history.getIsAdult());
        if (App.instance.getSession() != null) {
            stream.buildUrls(App.instance.getSession());
        }
        return stream;
    }

    /**
     * Same copy as the live form but with fewer fields, and the URL is built through buildUrl only
     * when there is a session.
     */
    public static VodStream toStream(VodStreamHistory history) {
        VodStream stream = new VodStream();
        stream.setStreamId(history.getStreamId());
        stream.setName(history.getName());
        stream.setCategoryId(history.getCategoryId());
        stream.setStreamIcon(history.getStreamIcon());
        stream.setIsAdult(history.getIsAdult());
        if (App.instance.getSession() != null) {
            stream.buildUrl(App.instance.getSession());
        }
        return stream;
    }
}
