/* Stand-in for Crashlytics' uncaught-exception handler: hands every crash on to the previous handler. */
package crashcore;

public class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtHandler(crashhandlers.CrashListenerAdapter listener, settingsctl.SettingsController settings, Thread.UncaughtExceptionHandler previous,
            crashnative.NativeComponentHolder nativeComponent) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
