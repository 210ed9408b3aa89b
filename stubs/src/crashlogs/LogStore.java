/* Stand-in for Crashlytics' LogFileManager: compile-only. */
package crashlogs;

public class LogStore {
    public LogStore(crashfiles.FileStore files) {
    }
}
