/*
 * Stand-in for Play services Tasks' Task (obfuscated name d6.s_2): completes once with a result or
 * an exception; queued listeners and continuations in b run, each on its executor, once it is
 * complete (q() runs those added since).
 */
package d6;

import java.util.concurrent.Executor;

public final class s_2 {
    public final q_2 b = new q_2();
    private boolean complete;
    private Object result;
    private Exception exception;

    final synchronized boolean set(Object value, Exception failure) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = failure;
        return true;
    }

    // isComplete
    public synchronized boolean i() {
        return complete;
    }

    // isSuccessful
    public synchronized boolean j() {
        return complete && exception == null;
    }

    // getResult
    public synchronized Object h() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    // getException
    public synchronized Exception g() {
        return exception;
    }

    // Runs the queued listeners if the task is complete.
    public void q() {
        if (i()) {
            b.flush(this);
        }
    }

    private s_2 add(p_2 item) {
        b.g(item);
        q();
        return this;
    }

    // addOnSuccessListener
    public s_2 d(Executor executor, OnSuccessListener listener) {
        return add(new o_2(executor, listener, 1));
    }

    // addOnFailureListener, on the main thread
    public s_2 b(OnFailureListener listener) {
        return add(new o_2(j.a, listener, 2));
    }

    // addOnCompleteListener, on the main thread
    public s_2 b(OnCompleteListener listener) {
        return add(new o_2(j.a, listener));
    }

    // addOnCompleteListener
    public s_2 c(Executor executor, OnCompleteListener listener) {
        return add(new o_2(executor, listener));
    }

    // continueWithTask: the continuation's task becomes the result.
    public s_2 f(Executor executor, a_2 continuation) {
        i next = new i();
        add(task -> executor.execute(() -> {
            try {
                follow((s_2) continuation.e(task), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.a;
    }

    // onSuccessTask: runs only after success; a failure passes on unchanged.
    public s_2 k(Executor executor, h_2 continuation) {
        i next = new i();
        add(task -> {
            if (!task.j()) {
                next.setException(task.g());
                return;
            }
            executor.execute(() -> {
                try {
                    follow(continuation.o(task.h()), next);
                } catch (Exception e) {
                    next.setException(e);
                }
            });
        });
        return next.a;
    }

    private static void follow(s_2 source, i target) {
        if (source == null) {
            target.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        source.add(task -> {
            if (task.j()) {
                target.setResult(task.h());
            } else {
                target.setException(task.g());
            }
        });
    }
}
