/* Stand-in for kotlinx.coroutines Deferred: compile-only. */
package coroutines;

public interface DeferredWork extends Work {
}
