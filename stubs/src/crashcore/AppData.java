/* Stand-in for Crashlytics' AppData: compile-only. */
package crashcore;

import java.util.List;

/**
 * Keeps only mappingFileId, while Crashlytics' AppData keeps every argument.
 */
public class AppData {
    public final String mappingFileId;

    public AppData(String appId, String mappingFileId, List buildIds, String installerPackage, String packageName, String versionCode, String versionName,
            review.ReviewWrapper platform) {
        this.mappingFileId = mappingFileId;
    }
}
