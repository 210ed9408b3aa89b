/*
 * Stand-in for AndroidX LifecycleRegistry (obfuscated name androidx.lifecycle.w_2): a(observer) is
 * addObserver, f(observer) removeObserver, c the current state and d(event) handleLifecycleEvent,
 * which moves the state and calls the f_2 observers' hooks (ON_START p, ON_STOP x, ON_DESTROY d).
 * An observer added while the owner is started gets its start hook at once.
 */
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public final class w_2 {
    public p_2 c = p_2.INITIALIZED;
    private final u_2 owner;
    private final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();

    public w_2(u_2 owner) {
        this.owner = owner;
    }

    public void a(Object observer) {
        observers.add(observer);
        if (c.compareTo(p_2.STARTED) >= 0 && observer instanceof f_2) {
            ((f_2) observer).p(owner);
        }
    }

    public void f(Object observer) {
        observers.remove(observer);
    }

    public void d(o_2 event) {
        c = event.state;
        for (Object observer : observers) {
            if (!(observer instanceof f_2)) {
                continue;
            }
            f_2 hooks = (f_2) observer;
            if (event == o_2.ON_START) {
                hooks.p(owner);
            } else if (event == o_2.ON_STOP) {
                hooks.x(owner);
            } else if (event == o_2.ON_DESTROY) {
                hooks.d(owner);
            }
        }
    }
}
