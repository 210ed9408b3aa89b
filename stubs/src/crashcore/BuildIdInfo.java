/* Stand-in for Crashlytics' BuildIdInfo: compile-only. */
package crashcore;

public class BuildIdInfo {
    public final String library;
    public final String arch;
    public final String buildId;

    public BuildIdInfo(String library, String arch, String buildId) {
        this.library = library;
        this.arch = arch;
        this.buildId = buildId;
    }
}
