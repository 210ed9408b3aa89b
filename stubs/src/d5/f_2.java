/* Stand-in for datatransport's SQLiteEventStore.Function (obfuscated name d5.f_2). */
package d5;

public interface f_2 {
    Object apply_2(Object value);
}
