/* Stand-in for Crashlytics' settings-spi call (a settings URL and request factory): compile-only. */
package remote;

public class Logger {
    public final String url;

    public Logger(String url, Object requestFactory) {
        this.url = url;
    }
}
