/* Stand-in for Crashlytics' SettingsRequest: compile-only. */
package crashsettings;

/**
 * Keeps only instanceId, while Crashlytics' SettingsRequest keeps every argument.
 */
public class SettingsRequest {
    public final String instanceId;

    public SettingsRequest(String appId, String deviceModel, String osBuildVersion, String osDisplayVersion, crashcore.IdProvider ids, String instanceId,
            String versionName, String versionCode, int deliveryMechanism) {
        this.instanceId = instanceId;
    }
}
