/* Stand-in for a Media3 session media-button task (double-tap timeout runnable): compile-only. */
package app.media;

public class KeyDispatchTask {
    public KeyDispatcher dispatcher;
    public PendingKey pending;
}
