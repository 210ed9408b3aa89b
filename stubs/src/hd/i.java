/* Stand-in for Kotlin's Intrinsics (obfuscated name hd.i): e() checks a parameter is not null. */
package hd;

public final class i {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
