/* Stand-in for datatransport's WorkScheduler: compile-only, schedules nothing. */
package support;

public interface UploadScheduler {
    void schedule(transport.TransportTarget target, int attempt, boolean force);
}
