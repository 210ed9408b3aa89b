/* Stand-in for AndroidX Lifecycle.Event (obfuscated name androidx.lifecycle.o_2), each with the state it leads to. */
package androidx.lifecycle;

public enum o_2 {
    ON_CREATE(p_2.CREATED), ON_START(p_2.STARTED), ON_RESUME(p_2.RESUMED),
    ON_PAUSE(p_2.STARTED), ON_STOP(p_2.CREATED), ON_DESTROY(p_2.DESTROYED);

    public final p_2 state;

    o_2(p_2 state) {
        this.state = state;
    }
}
