/* Stand-in for AndroidX Lifecycle.State (obfuscated name androidx.lifecycle.p_2). */
package androidx.lifecycle;

public enum p_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
