/* Stand-in for a synthesized string-concatenation helper: concat(a, b, c). */
package strings;

public final class TextJoin {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
