/*
 * Stand-in for Remote Config's realtime stream handler (obfuscated name i9.l_2), whose connection
 * result CallbackAdapter's default branch reads: b while a stream is read, c the retries left, o
 * the metadata, n its clock. Compile-only: no realtime server stands behind the stand-ins, so
 * nothing creates a handler or opens a stream.
 */
package i9;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class l_2 {
    public boolean b;
    public int c = 8;
    public j o;
    public final Object n = new Object();

    public static void b(HttpURLConnection connection) {
    }

    public static boolean d(int code) {
        return false;
    }

    public static String f(InputStream stream) {
        return "";
    }

    public l_2 j(HttpURLConnection connection) {
        return this;
    }

    public void e() {
    }

    public void h() {
    }

    public void k(Date now) {
    }

    public void g(h9.g_2 error) {
    }
}
