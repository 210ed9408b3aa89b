/* Stand-in for Firebase Crashlytics' CrashlyticsRegistrar: a and b are its executor qualifiers. Compile-only. */
package com.google.firebase.crashlytics;

public final class CrashlyticsRegistrar {
    public static final int c = 0;
    public final Object a = "background";
    public final Object b = "blocking";
}
