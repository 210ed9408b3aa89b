/* Stand-in for Media3 controller listener state (holds a presenter until connected): compile-only. */
package mediasession;

public class ListenerState {
    public boolean connected;
    public PresenterHolder pendingHolder;

    public void deliver(PresenterHolder holder) {
        pendingHolder = null;
    }
}
