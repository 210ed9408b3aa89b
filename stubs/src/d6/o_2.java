/*
 * Stand-in for Play services Tasks' listener wrapper (obfuscated name d6.o_2): calls its complete,
 * success (kind 1) or failure (kind 2) listener on the executor.
 */
package d6;

import java.util.concurrent.Executor;

public final class o_2 implements p_2 {
    private final Executor executor;
    private final int kind;
    private final Object listener;

    public o_2(Executor executor, OnCompleteListener listener) {
        this(executor, listener, 0);
    }

    o_2(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void c(s_2 task) {
        if (kind == 1 && !task.j() || kind == 2 && task.g() == null) {
            return;
        }
        executor.execute(() -> {
            if (kind == 1) {
                ((OnSuccessListener) listener).onSuccess(task.h());
            } else if (kind == 2) {
                ((OnFailureListener) listener).onFailure(task.g());
            } else {
                ((OnCompleteListener) listener).onComplete(task);
            }
        });
    }
}
