/* Stand-in for Play Core's logger (obfuscated name c1.q_2): u_3 is the prefix put before each message. */
package c1;

import android.util.Log;

public final class q_2 {
    public final String u_3;

    public q_2(String name) {
        u_3 = name;
    }

    private static String format(String prefix, String format, Object[] args) {
        return prefix + " : " + String.format(format, args);
    }

    public static void k(String prefix, String format, Object[] args) {
        Log.e("PlayCore", format(prefix, format, args));
    }

    public static void j(String prefix, String format, Object[] args) {
        Log.e("PlayCore", format(prefix, format, args));
    }

    public void i(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(u_3, format, args));
        }
    }

    public void h(String format, Object... args) {
        i(format, args);
    }
}
