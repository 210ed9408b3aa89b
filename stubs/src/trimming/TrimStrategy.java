/* Stand-in for Crashlytics' StackTraceTrimmingStrategy: compile-only. */
package trimming;

public interface TrimStrategy {
}
