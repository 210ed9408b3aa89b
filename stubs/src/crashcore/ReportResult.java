/* Stand-in for Crashlytics' CrashlyticsReportWithSessionId: compile-only. */
package crashcore;

import java.io.File;

public class ReportResult {
    public String sessionId;
    public File reportFile;
}
