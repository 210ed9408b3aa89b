/*
 * Stand-in for AndroidX DefaultLifecycleObserver (obfuscated name androidx.lifecycle.f_2), with the
 * hooks the app overrides: p is onStart, x is onStop and d is onDestroy.
 */
package androidx.lifecycle;

public interface f_2 {
    default void p(u_2 owner) {
    }

    default void x(u_2 owner) {
    }

    default void d(u_2 owner) {
    }
}
