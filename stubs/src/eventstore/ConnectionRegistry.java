/* Stand-in for datatransport's SQLiteEventStore as the event-store branches name it: compile-only, no events are stored. */
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;

public class ConnectionRegistry implements MetricsStore, EventStore {
    public final Clock clock = new Clock();
    public final Config config = new Config();

    /**
     * Always throws; datatransport opens its database.
     */
    public SQLiteDatabase database() {
        throw new IllegalStateException("no event store");
    }

    /**
     * Skips reader and gives null; datatransport applies it before closing.
     */
    public static Object withCursor(Cursor cursor, Object reader) {
        cursor.close();
        return null;
    }

    public void recordDropped(int count, metrics.DropReason reason, String logSource) {
    }

    public Iterable query(Object callback) {
        return Collections.emptyList();
    }

    public static class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }

    public static class Config {
        public final long maxAgeMillis = 7L * 24 * 3600 * 1000;
    }
}
