/* Stand-in for datatransport's SynchronizationGuard as TaskRunnable names it: runs the critical section. */
package connection;

public class ConnectionRegistry {
    public Object execute(e5.b_2 section) {
        return section.execute();
    }
}
