/* Stand-in for Crashlytics' UserMetadata: store writes the key data of session key. Compile-only. */
package metadata;

public class PendingWrite {
    public final Object key;
    public final Object store;

    public PendingWrite(String sessionId, crashfiles.FileStore files, crashtasks.CrashExecutors executors) {
        this.key = sessionId;
        this.store = new cache.CacheStore();
    }
}
