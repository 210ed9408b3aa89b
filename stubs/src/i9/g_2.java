/*
 * Stand-in for Remote Config's ConfigFetchHandler (obfuscated name i9.g_2): c its executor, e the
 * fetched-config cache, g the metadata, h the custom headers; i is the default minimum fetch
 * interval and j_2 the backoff steps in minutes. No Remote Config server stands behind this
 * stand-in, so a fetch yields a container with no remote values, stamped with the fetch time;
 * CallbackAdapter's fetch-status branch (28) records the outcome.
 */
package i9;

import android.content.Context;

import app.callbacks.CallbackAdapter;

import d6.s_2;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class g_2 {
    public static final long i = 43200L;
    public static final int[] j_2 = {2, 4, 8, 16, 32, 64, 128, 256};
    public final Executor c;
    public final c_2 e;
    public final j g;
    public final Map<String, String> h = new HashMap<>();

    public g_2(Context context, Executor executor, c_2 fetched) {
        c = executor;
        e = fetched;
        g = new j(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
    }

    public s_2 b(s_2 cached, long minimumFetchIntervalSeconds, Map headers) {
        Date now = new Date();
        return e.d(new e_2(new JSONObject(), now)).f(c, new CallbackAdapter(this, 28, now));
    }
}
