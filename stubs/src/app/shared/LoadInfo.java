/* Stand-in for Media3 ExoPlayer LoadEventInfo: compile-only. */
package app.shared;

public class LoadInfo {
}
