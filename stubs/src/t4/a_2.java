/* Stand-in for datatransport's Event (obfuscated name t4.a_2): a payload and its priority. */
package t4;

public final class a_2 {
    public final Object payload;
    public final c_2 priority;

    public a_2(Object payload, c_2 priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
