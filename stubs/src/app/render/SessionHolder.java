/* Stand-in for a Media3 video renderer event dispatcher owner: compile-only. */
package app.render;

public interface SessionHolder {
}
