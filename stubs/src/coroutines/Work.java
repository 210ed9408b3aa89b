/* Stand-in for kotlinx.coroutines Job (invokeOnCompletion): compile-only. */
package coroutines;

public interface Work {
    Object invokeOnDone(boolean onCancelling, TaggedHandler handler);
}
