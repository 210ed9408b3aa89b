/* Stand-in for Media3 ExoPlayer MediaSourceEventListener.EventDispatcher (window index and period id): compile-only. */
package app.source;

public class RequestHolder {
    public int key;
    public Object id;
}
