/* Stand-in for Guava's ListenableFuture (obfuscated name r7.a0_2). */
package r7;

import java.util.concurrent.Future;

public interface a0_2 extends Future<Object> {
}
