/* Stand-in for Crashlytics' CommonUtils stream helpers (obfuscated name g8.g_2): read a stream as text, close quietly. */
package g8;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class g_2 {
    public static String i(InputStream stream) {
        return i9.l_2.f(stream);
    }

    public static void b(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
