/* Stand-in for Guava's AbstractFuture as the future branches reach it: delegate is what it is set to follow. */
package app.future;

import java.util.concurrent.CompletableFuture;

public class FutureImpl extends CompletableFuture<Object> {
    public Object delegate;

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }

    public boolean completeWith(Object future) {
        delegate = future;
        return true;
    }
}
