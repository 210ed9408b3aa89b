/* Stand-in for Crashlytics' SettingsController (fields set by the registrar branch): compile-only, no cache is read. */
package settingsctl;

public class SettingsController {
    public Object settings, state, context, request, clock, parser, cache, fetcher, arbiter;

    public crashsettings.SettingsData loadCached(int behavior) {
        return null;
    }
}
