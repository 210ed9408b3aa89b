/* Stand-in for a Media3 session listener dispatch lambda: compile-only. */
package app.media;

public class WindowInsetsListener {
}
