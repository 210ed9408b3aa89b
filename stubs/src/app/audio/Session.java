/* Stand-in for a Media3 audio renderer event dispatcher owner: compile-only. */
package app.audio;

public interface Session {
}
