/*
 * Stand-in for Remote Config's ConfigCacheClient (obfuscated name i9.c_2): keeps one container in
 * memory; c is the task of the stored one. d(container) stores it on the executor, then
 * CallbackAdapter's cache-put branch replaces c.
 */
package i9;

import app.callbacks.CallbackAdapter;

import d6.s_2;

import java.util.concurrent.Executor;

public final class c_2 {
    public s_2 c;
    private final Executor executor;

    public c_2(Executor executor) {
        this.executor = executor;
    }

    public s_2 d(e_2 container) {
        // The write to storage (none: the cache lives in memory) completes with no value.
        return r4.a_2.d(executor, () -> null).k(executor, new CallbackAdapter(this, 0, container));
    }

    public synchronized s_2 b() {
        if (c == null) {
            c = r4.a_2.n(null);
        }
        return c;
    }
}
