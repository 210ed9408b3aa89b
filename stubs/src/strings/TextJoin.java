/* Stand-in for a synthesized string-concatenation helper: concat(prefix, middle, suffix). */
package strings;

public final class TextJoin {
    public static String concat(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }
}
