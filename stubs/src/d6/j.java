/*
 * Stand-in for Play services TaskExecutors (obfuscated name d6.j): a is MAIN_THREAD, posting to
 * the main looper.
 */
package d6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
