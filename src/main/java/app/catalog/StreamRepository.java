/*
 * The local Xtream catalogue. loadAll downloads each list in urls (keyed by the broadcast action
 * that announces it) and replaces the matching rows of appdb; while a list downloads, its action
 * is stored as true in the settings, and when it is stored the action is broadcast. The read
 * helpers turn rows back into models, with stream URLs built from the session. runAsync runs a
 * catalogue task off the main thread and delivers its result or error on the main thread through
 * ResultForwarder, unless the owner was destroyed first.
 */
package app.catalog;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.u_2;

import app.gms.MultiTypeHolder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.logicyel.xtream.api.model.BaseCategory;
import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.Series;
import com.logicyel.xtream.api.model.VodStream;
import com.telretro.app.App;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import lb.ResourceHolder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class StreamRepository {
    /**
     * A cached pool makes a thread when none is idle and reuses idle ones; each thread is a daemon
     * named "catalog", so pending catalogue tasks never keep the JVM alive on their own.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "catalog");
        thread.setDaemon(true);
        return thread;
    });
    /** Action -> {table, category type or null}. */
    private static final Map<String, String[]> TARGETS = Map.of(
            "ACTION_LIVE_CATEGORY_LOADED", new String[]{"categories", "live"},
            "ACTION_VOD_CATEGORY_LOADED", new String[]{"categories", "vod"},
            "ACTION_SERIES_CATEGORY_LOADED", new String[]{"categories", "series"},
            "ACTION_SIMPLE_LIVE_LOADED", new String[]{"live_streams", null},
            "ACTION_SIMPLE_VOD_LOADED", new String[]{"vod_streams", null},
            "ACTION_SIMPLE_SERIES_LOADED", new String[]{"series", null});

    /**
     * Its payload is the open SQLiteDatabase, read again on each store, so a database later
     * swapped into the same holder is used from then on.
     */
    public MultiTypeHolder database;
    /**
     * Read by readVodStream and readLiveStream to build stream URLs; while null, rows are read
     * without URLs. reload replaces it even when it skips the download.
     */
    public AppSession session;
    /**
     * Created on the first loadAll and then kept, so every request of this repository goes through
     * one dispatcher and isLoading can count them all.
     */
    public OkHttpClient httpClient;
    /**
     * Maps an action to the URL of its list; each key must be one of the TARGETS actions, because
     * store looks up its table by that key. reload does nothing while this is null.
     */
    public HashMap<String, String> urls;

    public StreamRepository(MultiTypeHolder database) {
        this.database = database;
    }

    public void loadAll() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        // Every list is enqueued at once, and its flag is set to true before the call is queued,
        // so the settings show the download as running from this moment.
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            String action = entry.getKey();
            setDownloading(action, true);
            httpClient.newCall(new Request.Builder().url(entry.getValue()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure clears the flag without a broadcast and leaves the old
                    // rows of that table in place.
                    setDownloading(action, false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The try-with-resources closes the response and its body, whether or not the
                    // list was stored.
                    try (response) {
                        // A non-2xx answer stores nothing and sends no broadcast. If parsing or
                        // storing throws, the broadcast is skipped as well, but the finally block
                        // still clears the flag.
                        if (response.isSuccessful()) {
                            store(action, JsonParser.parseString(response.body().string()));
                            // The broadcast is sent only after the transaction has committed, so a
                            // receiver that queries the table sees the new rows.
                            App.instance.sendBroadcast(new Intent(action));
                        }
                    } finally {
                        setDownloading(action, false);
                    }
                }
            });
        }
    }

    /** Downloads the catalogue again for the session, unless a download is running. */
    public void reload(AppSession session) {
        this.session = session;
        // isLoading counts the calls of every action, so one unfinished list blocks a reload of
        // all of them.
        if (urls != null && !isLoading()) {
            loadAll();
        }
    }

    public boolean isLoading() {
        // Adds the running and queued calls of the dispatcher; for example, 2 running and 3 queued
        // gives 5 > 0, which is true. Without a client no call was ever made, so the result is
        // false.
        return httpClient != null
                && httpClient.dispatcher().runningCallsCount() + httpClient.dispatcher().queuedCallsCount() > 0;
    }

    private static void setDownloading(String action, boolean downloading) {
        // apply writes in the background. The key is the action name itself, the same string that
        // is later broadcast.
        App.instance.getSettings().preferences.edit().putBoolean(action, downloading).apply();
    }

    /** Replaces the rows of the action's table (or category type) with the downloaded list. */
    private void store(String action, JsonElement list) {
        String table = TARGETS.get(action)[0];
        String type = TARGETS.get(action)[1];
        SQLiteDatabase db = (SQLiteDatabase) database.payload;
        // The delete and all inserts form one transaction: if anything throws before
        // setTransactionSuccessful, endTransaction rolls it back and the old rows remain.
        db.beginTransaction();
        try {
            // Stream tables are emptied whole, but categories lose only the rows of this type. For
            // example, ACTION_VOD_CATEGORY_LOADED deletes where type = 'vod' and keeps the live
            // and series categories.
            db.delete(table, type == null ? null : "type = ?", type == null ? null : new String[]{type});
            for (JsonElement element : list.getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                ContentValues values = new ContentValues();
                for (String column : DatabaseHelper.TABLES.get(table)) {
                    // A column spec such as "category_id TEXT" gives the JSON key "category_id".
                    String name = column.split(" ")[0];
                    // Only keys present with a primitive value are copied; JSON null, objects and
                    // arrays leave the column unset. Numbers are stored through their string form.
                    if (row.has(name) && row.get(name).isJsonPrimitive()) {
                        values.put(name, row.get(name).getAsString());
                    }
                }
                // Category rows get their type and an is_adult value of 1 or 0 from the category
                // name, replacing any value the server sent. Stream rows keep is_adult as the
                // server sent it.
                if (type != null) {
                    values.put("type", type);
                    values.put("is_adult", AdultFilterApp.isAdultTitle(values.getAsString("category_name")) ? 1 : 0);
                }
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static String text(Cursor cursor, String column) {
        // getColumnIndex gives -1 when the query did not select the column. text then returns null
        // and number returns 0, so the readers also work on narrower projections.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static int number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    public VodStream readVodStream(Cursor cursor) {
        VodStream stream = new VodStream();
        stream.setStreamId(number(cursor, "stream_id"));
        stream.setName(text(cursor, "name"));
        stream.setStreamIcon(text(cursor, "stream_icon"));
        stream.setIsAdult(number(cursor, "is_adult"));
        stream.setCategoryId(text(cursor, "category_id"));
        stream.setContainerExtension(text(cursor, "container_extension"));
        // Without a session the stream is returned with no URL built.
        if (session != null) {
            stream.buildUrl(session);
        }
        return stream;
    }

    public LiveStream readLiveStream(Cursor cursor) {
        LiveStream stream = new LiveStream();
        stream.setStreamId(number(cursor, "stream_id"));
        stream.setName(text(cursor, "name"));
        stream.setStreamIcon(text(cursor, "stream_icon"));
        stream.setEpgChannelId(text(cursor, "epg_channel_id"));
        stream.setIsAdult(number(cursor, "is_adult"));
        stream.setCategoryId(text(cursor, "category_id"));
        stream.setTvArchive(number(cursor, "tv_archive"));
        if (session != null) {
            stream.buildUrls(session);
        }
        return stream;
    }

    /**
     * Series and categories carry no stream URLs, so these readers are static and never look at
     * session.
     */
    public static Series readSeries(Cursor cursor) {
        Series series = new Series();
        series.setSeriesId(number(cursor, "series_id"));
        series.setName(text(cursor, "name"));
        series.setCover(text(cursor, "cover"));
        series.setCategoryId(text(cursor, "category_id"));
        return series;
    }

    public static BaseCategory readCategory(Cursor cursor) {
        BaseCategory category = new BaseCategory();
        category.setCategoryId(text(cursor, "category_id"));
        category.setCategoryName(text(cursor, "category_name"));
        return category;
    }

    /** Runs task on a worker; its result or error reaches callback on the main thread while owner lives. */
    public static void runAsync(u_2 owner, Callable task, ResultCallback callback) {
        ResourceHolder holder = new ResourceHolder();
        ResultForwarder onResult = new ResultForwarder(callback, 0);
        ResultForwarder onError = new ResultForwarder(callback, 1);
        Handler main = new Handler(Looper.getMainLooper());
        // done runs on the worker thread once the task completes, throws or is cancelled. It only
        // posts, so the outcome is read and delivered on the main thread.
        FutureTask<Object> job = new FutureTask<Object>(task) {
            @Override
            protected void done() {
                main.post(() -> {
                    // The check runs at delivery time, so a cancel that lands before the posted
                    // code runs still keeps the callback silent.
                    if (isCancelled()) {
                        return;
                    }
                    try {
                        // get does not block here because the task has already finished. An
                        // exception thrown by the task arrives wrapped, so its cause is what
                        // onError receives.
                        onResult.accept(get());
                    } catch (ExecutionException e) {
                        onError.accept(e.getCause());
                    } catch (InterruptedException e) {
                        onError.accept(e);
                    }
                });
            }
        };
        // With an owner, the holder is handed to a HolderReleaser registered through the owner.
        // With a null owner, nothing here ties the job to a lifecycle.
        holder.add(job);
        if (owner != null) {
            owner.n().a(new HolderReleaser(holder));
        }
        // The job is submitted only after the holder is set up, so it is registered before it can
        // finish.
        WORKERS.execute(job);
    }
}
