/* Stand-in for a Media3 controller task run on connection changes: compile-only. */
package mediasession;

public interface ControllerTask {
    void onConnectionChanged(ControllerBridge bridge);
}
