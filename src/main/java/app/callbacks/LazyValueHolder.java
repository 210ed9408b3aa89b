/*
 * Holds a value that stays UNSET_SENTINEL until assigned, and queues observers until then. Each
 * observer added while unset is chained through CallbackAdapter tag 0, so older handlers run
 * before newer ones. value is volatile for the lock-free read, while pending changes only under
 * the instance lock.
 */
package app.callbacks;

public final class LazyValueHolder implements z8.b_2 {

    public static final a2.d_2 EMPTY_INIT = new a2.d_2(1);

    public static final g_2 UNSET_SENTINEL = new g_2(1);

    public z8.a_2 pending;

    public volatile z8.b_2 value;

    public LazyValueHolder(a2.d_2 init, z8.b_2 self) {
        this.pending = init;
        this.value = self;
    }

    // Hands the value to the observer now if it is set, otherwise chains the observer onto the pending handler.
    public final void addObserver(z8.a_2 observer) {
        z8.b_2 snapshot = this.value;
        if (snapshot != UNSET_SENTINEL) {
            observer.b(snapshot);
            return;
        }

        z8.b_2 local = null;
        synchronized (this) {
            z8.b_2 cur = this.value;
            // Re-checks under the lock, because value may have been assigned between the first
            // read and taking the lock.
            if (cur != UNSET_SENTINEL) {
                local = cur;
            } else {
                z8.a_2 first = this.pending;
                z8.a_2 chain = new CallbackAdapter(first, 0, observer);
                this.pending = chain;
            }
        }
        if (local != null) {
            observer.b(local);
        }
    }

    @Override
    public final Object get() {
        return this.value.get();
    }
}
