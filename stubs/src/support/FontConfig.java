/* Stand-in for a merged Crashlytics helper (the system clock, kind 11): compile-only. */
package support;

public class FontConfig {
    public final int kind;

    public FontConfig(int kind) {
        this.kind = kind;
    }
}
