/* Stand-in for AndroidX CallbackToFutureAdapter.Resolver. */
package futures;

public interface FutureResolver {
    Object startFuture(completer.Completer completer);
}
