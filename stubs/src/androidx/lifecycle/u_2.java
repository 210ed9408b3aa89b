/* Stand-in for AndroidX LifecycleOwner (obfuscated name androidx.lifecycle.u_2): n() is getLifecycle(). */
package androidx.lifecycle;

public interface u_2 {
    w_2 n();
}
