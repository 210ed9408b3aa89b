/* Stand-in for datatransport's SQLiteEventStore (obfuscated name d5.h_2): compile-only, no events are stored. */
package d5;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * a() throws, p() finds nothing and x() drops its count, unlike the real SQLite store.
 */
public class h_2 {
    public final a_2 w = new a_2();

    public SQLiteDatabase a() {
        throw new IllegalStateException("no event store");
    }

    public ArrayList p(SQLiteDatabase db, w4.i context, int limit) {
        return new ArrayList();
    }

    public static String J(Iterable ids) {
        StringBuilder text = new StringBuilder("(");
        for (Object id : ids) {
            text.append(text.length() > 1 ? "," : "").append(id);
        }
        return text.append(')').toString();
    }

    public void x(long count, metrics.DropReason reason, String logSource) {
    }
}
