/* Stand-in for Crashlytics' CrashlyticsController: compile-only. */
package crashcore;

/**
 * Keeps only executors and nativeComponent, while Crashlytics' controller keeps its other
 * arguments too.
 */
public class CrashController {
    public final crashtasks.CrashExecutors executors;
    public final crashnative.NativeComponentHolder nativeComponent;
    public UncaughtHandler crashHandler;

    public CrashController(Object context, IdProvider ids, collection.CollectionArbiter arbiter, crashfiles.FileStore files, Object crashMarker, AppData appData,
            Object metadata, crashlogs.LogStore logs, Object reportCoordinator, crashnative.NativeComponentHolder nativeComponent,
            analyticsbridge.AnalyticsRelay relay, SessionTracker tracker, crashtasks.CrashExecutors executors) {
        this.executors = executors;
        this.nativeComponent = nativeComponent;
    }
}
