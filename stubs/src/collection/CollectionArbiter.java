/* Stand-in for Crashlytics' DataCollectionArbiter: its two enabling task sources and lock. Compile-only. */
package collection;

public class CollectionArbiter {
    public final Object lock = new Object();
    public final Object enabledSource = new d6.i();
    public final Object explicitSource = new d6.i();

    public CollectionArbiter(appcore.AppInstance app) {
    }
}
