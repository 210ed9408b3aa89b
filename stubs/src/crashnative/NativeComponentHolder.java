/* Stand-in for Crashlytics' native component deferred proxy: available holds the resolved component. Compile-only. */
package crashnative;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentHolder {
    public final AtomicReference<NativeComponentHolder> available = new AtomicReference<>();

    public NativeComponentHolder(Object provider) {
    }
}
