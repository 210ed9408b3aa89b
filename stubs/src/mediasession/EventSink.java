/* Stand-in for a Media3 session task that acts on the player for one controller: compile-only. */
package mediasession;

public interface EventSink {
    void acceptEvent(PlayerHandle playerHandle, ControllerRecord controllerRecord);
}
