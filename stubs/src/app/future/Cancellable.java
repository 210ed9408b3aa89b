/* Stand-in for Guava's AbstractFuture.Cancellation marker: compile-only. */
package app.future;

public class Cancellable {
}
