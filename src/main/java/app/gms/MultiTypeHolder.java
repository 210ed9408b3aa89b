/*
 * One class implements many callback interfaces; kind picks the behaviour, and payload holds the
 * single object those methods act on. Each constructor sets kind and payload together, for example
 * a meta-data Bundle for 14, a ContentInfo for 16, a settings File for 12 or a LinkedHashMap for
 * 23. Every method casts payload to the type it needs, so it works only on an instance built by
 * the matching constructor; a mismatched call throws ClassCastException. The groups are SQLite
 * helpers, ContentInfo access and building, menu and connection callbacks, merging tile indexes,
 * and reading a JSON settings file.
 */
package app.gms;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import app.listeners.AccountInfoActivity;
import app.listeners.ActivityResultHandler;
import app.player.PlayerController;

import b4.s2_2;

import com.telretro.app.R;
import com.telretro.app.activity.GeneralVodActivity;
import com.telretro.app.activity.LiveStreamsActivity;

import j4.e1_2;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import m7.l1;
import m7.n1_2;

import n.t2_2;
import n.v0_2;

import org.json.JSONObject;

public class MultiTypeHolder implements
        d_2 ,
        b_2 ,
        c_2 ,
        l7.k_2 ,
        n1_2 ,
        m.w_2 ,
        m.j,
        v0_2,
        p0.c_2,
        p0.e_2,
        n2.d_2,
        nb.Consumer,
        nb.n_2,
        ta.g_2 {

    public final int kind;
    public Object payload;

    /**
     * Flag 128 is PackageManager.GET_META_DATA; missing meta-data becomes Bundle.EMPTY, so
     * getFirebaseSessionsEnabled never reads null.
     */
    public MultiTypeHolder(Context context) {
        try {
            this.kind = 14;
            hd.i.e(context, "context");
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            this.payload = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable thrown) {
            // A checked NameNotFoundException leaves unchecked through sneakyThrow; the throw
            // keyword only satisfies the compiler, because sneakyThrow itself throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The argument becomes kind. Kind 25 leaves payload null, and any kind not listed, such as 3,
     * gets an empty CopyOnWriteArrayList.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.payload = new q0.l_2(this);
                } else {
                    this.payload = new q0.k_2(this);
                }
                break;
            case 23:
                this.payload = new LinkedHashMap();
                break;
            case 25:
                break;
            default:
                this.payload = new CopyOnWriteArrayList();
                break;
        }
    }

    public Boolean getFirebaseSessionsEnabled() {
        Bundle bundle = (Bundle) this.payload;

        // Returns null when the key is absent, so a caller can tell "not set" apart from false.
        return bundle.containsKey("firebase_sessions_enabled") ? Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled")) : null;
    }

    public void execSql(String sql) {
        try {
            ((SQLiteDatabase) this.payload).execSQL(sql);
        } catch (Exception e) {
            // Errors are swallowed, so the caller cannot tell whether the statement ran.
            e.getMessage();
        }
    }

    public Cursor rawQueryCursor(String sql) {
        try {
            return ((SQLiteDatabase) this.payload).rawQuery(sql, null);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * A null or blank condition counts the whole table; countRows("t", "id>5") runs "SELECT
     * COUNT(*) FROM t WHERE id>5". Any exception, including a failed query, yields the count
     * reached so far, normally 0.
     */
    public int countRows(String table, String condition) {
        String strWhere = (condition == null || condition.trim().isEmpty()) ? "" : "WHERE ".concat(condition);
        int count = 0;
        try {
            Cursor cursor = ((SQLiteDatabase) this.payload).rawQuery("SELECT COUNT(*) FROM " + table + " " + strWhere, null);
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            cursor.close();
            return count;
        } catch (Exception e2) {
            return count;
        }
    }

    public void createTableIfMissing(String table, String[] columns) {
        try {
            String sql = "CREATE TABLE IF NOT EXISTS " + table + " (";
            for (int i = 0; i < columns.length; i++) {
                sql = sql + columns[i];
                if (i < columns.length - 1 ){
                    sql = sql + ',';
                }
            }

            execSql(sql + ')');

            Cursor cursor = rawQueryCursor("PRAGMA table_info(" + table + ')');
            ArrayList existingColumns = new ArrayList();
            while (cursor.moveToNext()) {
                existingColumns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();
            for (String column : columns) {
                // The column name is the text before the first space, so "name TEXT" is matched as
                // "name"; only missing names are altered in.
                if (!existingColumns.contains(column.split(" ")[0])) {
                    execSql("ALTER TABLE " + table + " ADD COLUMN " + column);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so columns after the failure point are not
            // added.
            e.printStackTrace();
        }
    }

    @Override
    public void n(int i) {
    }

    @Override
    public void x(long position, long progress, int state) {
        // Only the second argument is recorded, as the player's lastProgress; the others are
        // ignored.
        PlayerController player = (PlayerController) this.payload;
        player.lastProgress = progress;
    }

    /**
     * Gets the transport factory from the provider in payload and opens a transport with JSON
     * encoding and transformer j2.c_2. The event is sent with DEFAULT priority and an s9.b_2
     * callback.
     */
    public void sendSessionEvent(m9.e0_2 sessionEvent) {
        t4.d_2 transportFactory = (t4.d_2) ((z8.b_2) this.payload).get();
        t4.b_2 encoding = new t4.b_2("json");
        j2.c_2 transformer = new j2.c_2(this);
        ((w4.o_2) transportFactory).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer).A(new t4.a_2(sessionEvent, t4.c_2.DEFAULT), new s9.b_2(8));
    }

    @Override
    public int getSource() {
        // Accessors for kind 16, where payload is a platform ContentInfo.
        return ((ContentInfo) this.payload).getSource();
    }

    @Override
    public int l() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public ClipData a() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public ContentInfo m() {
        return (ContentInfo) this.payload;
    }

    @Override
    public void f(int i) {
        ((k5.c_2) this.payload).f(i);
    }

    @Override
    public void g() {
        // Kind 27 calls m() and kind 28 calls e1_2.b with c and b; every other kind calls p().
        switch (this.kind) {
            case 27:
                ((ta.a_2) this.payload).b.m();
                break;
            case 28:
                ta.c_2 target = (ta.c_2) this.payload;
                e1_2.b(target.c, target.b);
                break;
            default:
                ((ta.a_2) this.payload).b.p();
                break;
        }
    }

    @Override
    public void h(j5.b_2 connectionResult) {
        ((k5.d_2) this.payload).h(connectionResult);
    }

    @Override
    public void i() {
        ((k5.c_2) this.payload).i();
    }

    @Override
    public void j(j5.b_2 connectionResult) {
        f_2 client = (f_2) this.payload;
        // A result whose u is 0 starts d with the client's t(). Any other result goes to listener
        // p only when one is set.
        if (connectionResult.u == 0) {
            client.d(null, client.t());
            return;
        }
        c_2 listener = client.p;
        if (listener != null) {
            listener.h(connectionResult);
        }
    }

    @Override
    public void p(int i, float f) {
    }

    /**
     * Tiles are keyed by the first value of e, and the first tile stored for a key is kept. A tile
     * with an empty e is ignored.
     */
    public void sendSessionSettings(r2.j tile) {
        Map map = (LinkedHashMap) this.payload;
        long[] eventIds = tile.e;
        if (eventIds.length > 0) {
            if (!map.containsKey(eventIds[0])) {
                map.put(tile.e[0], tile);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        ((nb.a_2) this.payload).run();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 3 pairs a map entry with the transformer in an l1. Kind 20 passes a two-element
        // array to a two-argument function. Every other kind sorts the list in place with the
        // payload comparator and returns the same list.
        switch (this.kind) {
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                n1_2 transformer = (n1_2) this.payload;
                // The getClass calls throw NullPointerException early if either value is null.
                transformer.getClass();
                entry.getClass();
                return new l1(entry, transformer);
            case 20:
                Object[] args = (Object[]) obj;
                if (args.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + args.length);
                }
                return ((nb.c_2) this.payload).apply(args[0], args[1]);
            default:
                List list = (List) obj;
                Collections.sort(list, (Comparator<Object>) this.payload);
                return list;
        }
    }

    @Override
    public Object k(Object key, Object value) {
        // The first argument is ignored; only the second is passed to the wrapped function.
        return ((l7.k_2) this.payload).apply(value);
    }

    @Override
    public p0.f_2 build() {
        // The built ContentInfo is wrapped in a new holder of kind 16.
        return new p0.f_2(new MultiTypeHolder(((ContentInfo.Builder) this.payload).build()));
    }

    @Override
    public void q(int i) {
        s2_2.w((ContentInfo.Builder) this.payload, i);
    }

    @Override
    public void o(Uri uri) {
        s2_2.x((ContentInfo.Builder) this.payload, uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        s2_2.y((ContentInfo.Builder) this.payload, bundle);
    }

    @Override
    public void d(int i) {
    }

    @Override
    public void c(m.l_2 menuBuilder, boolean z) {
        // For a d0_2 menu, c(false) is first called on z.k(). The event is then forwarded to the
        // presenter's callback x if one is set.
        if ((menuBuilder instanceof m.d0_2)) {
            ((m.d0_2) menuBuilder).z.k().c(false);
        }
        m.w_2 callback = ((n.j) this.payload).x;
        if (callback != null) {
            callback.c(menuBuilder, z);
        }
    }

    @Override
    public boolean r(m.l_2 menuBuilder) {
        n.j presenter = (n.j) this.payload;
        // The presenter's own menu v is refused. Any other menu is delegated to callback x, and
        // the result is false when x is unset.
        if (menuBuilder == presenter.v) {
            return false;
        }
        ((m.d0_2) menuBuilder).A.getClass();
        presenter.getClass();
        m.w_2 callback = presenter.x;
        if (callback != null) {
            return callback.r(menuBuilder);
        }
        return false;
    }

    @Override
    public void e(m.l_2 menuBuilder) {
        // Only kind 7 acts, forwarding to the ActionMenuView's N when it is set; other kinds
        // ignore the call.
        switch (this.kind) {
            case 7:
                t2_2 supportMenuItemImpl = ((ActionMenuView) this.payload).N;
                if (supportMenuItemImpl != null) {
                    supportMenuItemImpl.e(menuBuilder);
                    break;
                }
        }
    }

    private final void dispatchMenuMode(m.l_2 menuBuilder) {
    }

    @Override
    public boolean b(m.l_2 menuBuilder, MenuItem menuItem) {
        // For kind 7, the result is true as soon as any listener in the list reports o(). Other
        // kinds route navigation items.
        switch (this.kind) {
            case 7:
                n.m_2 menuPresenterCallback = ((ActionMenuView) this.payload).S;
                if (menuPresenterCallback != null) {
                        for (Object listener : (CopyOnWriteArrayList) ((n.t2_2) menuPresenterCallback).t.c0.v) {
                            if (((h1.y_2) listener).a.o()) {
                                return true ;
                            }
                        }
                        return false ;
                }
                return false;
            default:
                ActivityResultHandler menuListener = (ActivityResultHandler) ((a6.j) this.payload).w;
                if (menuListener == null) {
                    return false;
                }

                AccountInfoActivity activity = menuListener.activity;
                activity.getClass();

                // Live, movies and series start their screens and return true; movies and series
                // share one screen with different CATEGORY_TYPE extras. Any other item finishes
                // the activity and returns false.
                int itemId = menuItem.getItemId();
                if (itemId == R.id.mnu_live) {
                    activity.startActivity(new Intent(activity, LiveStreamsActivity.class));
                } else if (itemId == R.id.mnu_movies) {
                    Intent intent = new Intent(activity, GeneralVodActivity.class);
                    intent.putExtra("CATEGORY_TYPE", "ACTION_SIMPLE_VOD_LOADED");
                    activity.startActivity(intent);
                } else if (itemId == R.id.mnu_series) {
                    Intent intent = new Intent(activity, GeneralVodActivity.class);
                    intent.putExtra("CATEGORY_TYPE", "ACTION_SIMPLE_SERIES_LOADED");
                    activity.startActivity(intent);
                } else {
                    activity.finish();
                    return false;
                }
                return true;
        }
    }

    public q0.j getTileAt(int n) {
        // Always returns null, as does getTileAtOrNull.
        return null;
    }

    public q0.j getTileAtOrNull(int n) {
        return null;
    }

    /**
     * Combines every stored tile into one: the b arrays are concatenated in insertion order, and
     * the c, d and e arrays are combined by a.a_2.z. For example, b arrays of length 2 and 3 give
     * a merged length of 5, with the second array copied at offset 2.
     */
    public r2.j buildTileIndex() {
        final ArrayList roleIndices = new ArrayList();
        final ArrayList keys = new ArrayList();
        final ArrayList keyIds = new ArrayList();
        final ArrayList eventIds = new ArrayList();
        for (final r2.j roster : ((LinkedHashMap<?, r2.j>) this.payload).values()) {
            roleIndices.add(roster.b);
            keys.add(roster.c);
            keyIds.add(roster.d);
            eventIds.add(roster.e);
        }
        int[][] roleArrays = (int[][]) roleIndices.toArray(new int[roleIndices.size()][]);
        // The total is summed as a long and checked to fit in an int before the merged array is
        // allocated.
        long total = 0L;
        for (int[] roleArray : roleArrays) {
            total += (long) roleArray.length;
        }
        int length = (int) total;
        a.a_2.f(total, "the total number of elements (%s) in the arrays must fit in an int", total == length);
        int[] merged = new int[length];
        int offset = 0;
        for (int[] roleArray : roleArrays) {
            System.arraycopy(roleArray, 0, merged, offset, roleArray.length);
            offset += roleArray.length;
        }
        return new r2.j(merged, a.a_2.z((long[][])keys.toArray(new long[keys.size()][])), a.a_2.z((long[][])keyIds.toArray(new long[keyIds.size()][])), a.a_2.z((long[][])eventIds.toArray(new long[eventIds.size()][])));
    }

    /**
     * General constructor: payload must match what the methods called for this kind expect.
     */
    public MultiTypeHolder(int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiTypeHolder(ClipData clipData, int n) {
        this.kind = 15;
        // Kind 15 holds the builder made by s2_2.k; q, o, setExtras and build act on it.
        this.payload = s2_2.k(clipData, n);
    }

    public MultiTypeHolder(ContentInfo contentInfo) {
        this.kind = 16;
        // getClass throws NullPointerException if contentInfo is null.
        contentInfo.getClass();
        this.payload = contentInfo;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16: {
                return "ContentInfoCompat{" + (ContentInfo) this.payload + '}';
            }
            default:
                return super.toString();
        }
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed. The stream is passed to
     * g8.g_2.b in the finally block on every path.
     */
    public JSONObject readCrashlyticsSettings() {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        FileInputStream stream = null;
        JSONObject jsonObject;
        try {
            stream = null;
            File file = (File) this.payload;
            if (file.exists()) {
                stream = new FileInputStream(file);
                jsonObject = new JSONObject(g8.g_2.i(stream));
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                jsonObject = null;
            }
        } catch (final Exception ignored) {
            return null;
        } finally {
            g8.g_2.b(stream);
        }
        return jsonObject;
    }

    public boolean handleTransaction(int n, int n2, final Bundle bundle) {
        return false;
    }

    public MultiTypeHolder(View view) {
        this.kind = 17;
        // On API 30 and later, payload is a p0.t_2 with its b set to the view; earlier versions
        // use bb.j.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final p0.t_2 payload1 = new p0.t_2(view);
            payload1.b = view;
            this.payload = payload1;
        } else {
            this.payload = new bb.j(view);
        }
    }

    public MultiTypeHolder(crashfiles.FileStore fileStore) {
        this.kind = 12;
        // The settings file is named com.crashlytics.settings.json inside the directory held in
        // fileStore.rootDir.
        this.payload = new File(fileStore.rootDir, "com.crashlytics.settings.json");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
