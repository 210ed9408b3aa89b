/* Stand-in for FirebaseCrashlytics (the component Crashlytics' registrar returns): compile-only. */
package analyticsbridge;

public class CrashReporter {
    public CrashReporter(int unused) {
    }
}
