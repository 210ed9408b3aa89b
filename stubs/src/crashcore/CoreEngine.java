/* Stand-in for Crashlytics' CrashlyticsCore: the parts it is built from. Compile-only. */
package crashcore;

import android.content.Context;

import com.google.android.gms.internal.measurement.k4_2;

/**
 * The breadcrumbs argument is dropped here, while Crashlytics' core keeps its breadcrumb source as
 * well as its event logger.
 */
public class CoreEngine {
    public final Context context;
    public final IdProvider idProvider;
    public final crashnative.NativeComponentHolder nativeComponent;
    public final collection.CollectionArbiter arbiter;
    public final analyticsbridge.AnalyticsRelay analyticsRelay;
    public final crashfiles.FileStore fileStore;
    public final SessionTracker sessionTracker;
    public final interop.InteropHolder interop;
    public final crashtasks.CrashExecutors executors;
    public final Object reportSource = null;
    public k4_2 crashMarker;
    public k4_2 initMarker;
    public CrashController controller;

    public CoreEngine(appcore.AppInstance app, IdProvider idProvider, crashnative.NativeComponentHolder nativeComponent, collection.CollectionArbiter arbiter,
            analyticsbridge.AnalyticsRelay breadcrumbs, analyticsbridge.AnalyticsRelay events, crashfiles.FileStore fileStore, SessionTracker sessionTracker,
            interop.InteropHolder interop, crashtasks.CrashExecutors executors) {
        this.context = app.context;
        this.idProvider = idProvider;
        this.nativeComponent = nativeComponent;
        this.arbiter = arbiter;
        this.analyticsRelay = events;
        this.fileStore = fileStore;
        this.sessionTracker = sessionTracker;
        this.interop = interop;
        this.executors = executors;
    }
}
