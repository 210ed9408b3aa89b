/*
 * Stand-in for RxJava's internal OpenHashSet of disposables (obfuscated name ac.DisposableResource):
 * the pending tasks of a ResourceHolder, each a Future that disposing cancels.
 */
package ac;

import java.util.HashSet;
import java.util.concurrent.Future;

public final class DisposableResource extends HashSet<Future<?>> {
}
