/* Stand-in for a Media3 session listener event: compile-only. */
package app.media;

public class InsetsEvent {
}
