/*
 * Stand-in for Remote Config's ConfigMetadataClient (obfuscated name i9.j): a holds the fetch
 * settings and status, written under lock b; f is "no backoff".
 */
package i9;

import android.content.SharedPreferences;

import java.util.Date;

public final class j {
    public static final Date f = new Date(-1L);
    public final SharedPreferences a;
    public final Object b = new Object();

    public j(SharedPreferences preferences) {
        a = preferences;
    }

    // Records the realtime backoff: the number of failed attempts and when to try again.
    public void d(int numFailedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
