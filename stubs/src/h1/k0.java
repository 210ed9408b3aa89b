/* Stand-in for a merged AndroidX static helper (obfuscated name h1.k0): h(a, b) joins two strings. */
package h1;

public final class k0 {
    public static String h(String first, String second) {
        return first + second;
    }
}
