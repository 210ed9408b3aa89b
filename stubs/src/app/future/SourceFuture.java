/* Stand-in for Guava's input future of a transform (AbstractTransformFuture's source): compile-only. */
package app.future;

import java.util.concurrent.CompletableFuture;

public class SourceFuture extends CompletableFuture<Object> {
}
