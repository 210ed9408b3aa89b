/* Stand-in for Firebase Sessions' subscriber slot: the subscriber and a future completed when it is set. Compile-only. */
package sessionsregistry;

import java.util.concurrent.CompletableFuture;

public class SubscriberSlot {
    public Object subscriber;
    public final CompletableFuture<Object> ready = new CompletableFuture<>();
}
