/* Stand-in for Crashlytics' crash listener: compile-only. */
package crashhandlers;

public class CrashListenerAdapter {
    public CrashListenerAdapter(int kind, crashcore.CrashController controller) {
    }
}
