/* Stand-in for datatransport's event metadata pair (obfuscated name d5.g_2). */
package d5;

public final class g_2 {
    public final String a;
    public final String b;

    public g_2(String name, String value) {
        a = name;
        b = value;
    }
}
