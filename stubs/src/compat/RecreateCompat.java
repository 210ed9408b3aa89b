/*
 * Stand-in for AndroidX ActivityRecreator's reflected hooks (compat.RecreateCompat). Below API 28 the
 * real class looks them up in ActivityThread; here they stay null, so TaskRunnable kind 21 falls back
 * to Activity.recreate(). Plain.
 */
package compat;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateCompat {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method relaunchMethod;
    public static Method performStopHook;
    public static Method legacyPerformStopHook;
    public static Field tokenField;
    public static Field mainThreadField;
}
