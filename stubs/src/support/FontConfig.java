/* Stand-in for a merged Crashlytics helper (the system clock, kind 11): compile-only. */
package support;

public class FontConfig {
    public FontConfig(int kind) {
    }
}
