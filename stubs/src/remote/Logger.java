/* Stand-in for Crashlytics' settings-spi call (a settings URL and request factory): compile-only. */
package remote;

public class Logger {
    public Logger(String url, Object requestFactory) {
    }
}
