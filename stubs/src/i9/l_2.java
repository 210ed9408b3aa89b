/*
 * Stand-in for Remote Config's realtime stream handler (obfuscated name i9.l_2), whose connection
 * result CallbackAdapter's default branch reads: b while a stream is read, c the retries left, o
 * the metadata, n its clock. Compile-only: no realtime server stands behind the stand-ins, so
 * nothing opens a stream.
 */
package i9;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class l_2 {
    public boolean b;
    public int c = 8;
    public final j o;
    public final Object n = new Object();
    public final com.google.android.gms.internal.measurement.k4_2 listeners;

    public l_2(j metadata, com.google.android.gms.internal.measurement.k4_2 listeners) {
        this.o = metadata;
        this.listeners = listeners;
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    // HTTP codes worth retrying.
    public static boolean d(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String f(InputStream stream) {
        if (stream == null) {
            return "";
        }
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public l_2 j(HttpURLConnection connection) {
        return this;
    }

    // Listens for update notifications on the open stream (none here).
    public void e() {
    }

    // Retries the stream later (nothing is retried here).
    public void h() {
    }

    // Records a failed stream and when to try again.
    public void k(Date now) {
        o.d(1, new Date(now.getTime() + 60000L));
    }

    // Reports a stream error to every update listener.
    public void g(h9.g_2 error) {
        synchronized (listeners) {
            for (Object listener : (Iterable) listeners.u) {
                ((h9.ConfigUpdateListener) listener).onError(error);
            }
        }
    }
}
