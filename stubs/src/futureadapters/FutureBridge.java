/* Stand-in for kotlinx-coroutines-guava's Deferred-to-future bridge: compile-only. */
package futureadapters;

public class FutureBridge {
    public FutureBridge(completer.Completer completer, int kind, coroutines.Work work) {
    }
}
