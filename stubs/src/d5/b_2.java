/* Stand-in for datatransport's PersistedEvent (obfuscated name d5.b_2): id, context, event. */
package d5;

public final class b_2 {
    public final long a;
    public final w4.i b;
    public final w4.h_2 c;

    public b_2(long id, w4.i context, w4.h_2 event) {
        a = id;
        b = context;
        c = event;
    }
}
