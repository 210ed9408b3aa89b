/* Stand-in for a Media3 session listener target (the controller callback): compile-only. */
package app.media;

public class WindowHandle {
}
