/* Stand-in for Play services' Preconditions (obfuscated name app.gms.x_2): compile-only. */
package app.gms;

public final class x_2 {
    public static Object h(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
