/* Stand-in for Guava's Futures (obfuscated name q1.h_2): w() an already-completed future; getDoneValue() the value of a done one. */
package q1;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class h_2 {
    public static r7.a0_2 w(Object value) {
        Immediate future = new Immediate();
        future.complete(value);
        return future;
    }

    public static Object getDoneValue(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        while (true) {
            try {
                return future.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static final class Immediate extends CompletableFuture<Object> implements r7.a0_2 {
    }
}
