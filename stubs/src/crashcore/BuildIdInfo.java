/* Stand-in for Crashlytics' BuildIdInfo: compile-only. */
package crashcore;

public class BuildIdInfo {
    public final String library;

    public BuildIdInfo(String library, String arch, String buildId) {
        this.library = library;
    }
}
