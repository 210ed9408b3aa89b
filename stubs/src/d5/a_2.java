/* Stand-in for datatransport's EventStoreConfig (obfuscated name d5.a_2): b is the load batch size. */
package d5;

public final class a_2 {
    public final int b = 200;
}
