/* Stand-in for Crashlytics' Settings: compile-only. */
package crashsettings;

public class SettingsData {
}
