/* Stand-in for synthesized string-building helpers (obfuscated android.support.v4.media.session.a_2). */
package android.support.v4.media.session;

public final class a_2 {
    public static String q(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String m(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    // Crashlytics DeliveryMechanism: the id sent for the given mechanism.
    public static int d(int mechanism) {
        return mechanism;
    }
}
