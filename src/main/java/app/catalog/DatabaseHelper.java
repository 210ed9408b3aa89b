/*
 * Opens the local catalogue database "appdb" and creates its tables: categories (type live, vod or
 * series), live_streams, vod_streams and series, filled by StreamRepository from the Xtream server,
 * and servers, the playlists the catalogue was loaded for. database is the one SQL helper the
 * catalogue reads through; init swaps a freshly opened database into it, so holders of it keep
 * working after the file was deleted for a server switch.
 */
package app.catalog;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.gms.MultiTypeHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DatabaseHelper {
    public static final Map<String, String[]> TABLES = new LinkedHashMap<>();

    static {
        TABLES.put("categories", new String[]{"type TEXT", "category_id TEXT", "category_name TEXT", "is_adult INTEGER"});
        TABLES.put("live_streams", new String[]{"stream_id INTEGER", "name TEXT", "stream_icon TEXT", "epg_channel_id TEXT",
                "added TEXT", "is_adult INTEGER", "category_id TEXT", "tv_archive INTEGER"});
        TABLES.put("vod_streams", new String[]{"stream_id INTEGER", "name TEXT", "stream_icon TEXT", "added TEXT",
                "is_adult INTEGER", "category_id TEXT", "container_extension TEXT"});
        TABLES.put("series", new String[]{"series_id INTEGER", "name TEXT", "cover TEXT", "last_modified TEXT", "category_id TEXT"});
        TABLES.put("servers", new String[]{"id TEXT", "name TEXT", "server_url TEXT", "username TEXT"});
    }

    public final Context context;
    public final MultiTypeHolder database = new MultiTypeHolder(24, null);

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    public void init() {
        if (database.payload != null) {
            ((SQLiteDatabase) database.payload).close();
        }
        database.payload = context.openOrCreateDatabase("appdb", Context.MODE_PRIVATE, null);
        for (Map.Entry<String, String[]> table : TABLES.entrySet()) {
            database.createTableIfMissing(table.getKey(), table.getValue());
        }
    }

    public void saveServer(AppSession session) {
        ContentValues values = new ContentValues();
        values.put("id", session.id);
        values.put("name", session.name);
        values.put("server_url", session.serverUrl);
        values.put("username", session.username);
        ((SQLiteDatabase) database.payload).insert("servers", null, values);
    }
}
