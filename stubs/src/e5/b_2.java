/* Stand-in for datatransport's SynchronizationGuard.CriticalSection (obfuscated name e5.b_2). */
package e5;

public interface b_2 {
    Object execute();
}
