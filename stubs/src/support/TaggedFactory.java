/* Stand-in for a merged group of Crashlytics helpers (request factory, trim strategy, default settings): compile-only. */
package support;

public class TaggedFactory implements trimming.TrimStrategy {
    public TaggedFactory(int kind) {
    }

    public static Object defaultSettings(FontConfig clock) {
        return new crashsettings.SettingsData();
    }
}
