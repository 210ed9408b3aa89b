/* Stand-in for Crashlytics' background initialization: compile-only. */
package crashcore;

public class CoreRunnable implements Runnable {
    public CoreRunnable(CoreEngine engine, settingsctl.SettingsController settings, int kind) {
    }

    @Override
    public void run() {
    }
}
