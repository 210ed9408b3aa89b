/* Stand-in for AndroidX CallbackToFutureAdapter.Completer: compile-only. */
package completer;

public class Completer {
}
