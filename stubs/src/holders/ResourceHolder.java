/* Stand-in for Crashlytics' UserMetadata.SerializeableKeysMap: compile-only. */
package holders;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class ResourceHolder {
    public final Object scheduled = new AtomicReference<Runnable>();
    public final Object entryRef = new AtomicMarkableReference<>(new cache.CacheEntry(), false);
    public Object writer;
    public Object scope;
}
