/* Stand-in for datatransport's Encoding (obfuscated name t4.b_2). */
package t4;

public final class b_2 {
    public b_2(String name) {
    }
}
