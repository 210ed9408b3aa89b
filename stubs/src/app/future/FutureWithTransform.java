/* Stand-in for Guava's AbstractTransformFuture: compile-only. */
package app.future;

public class FutureWithTransform extends FutureImpl {
}
