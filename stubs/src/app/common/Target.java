/* Stand-in for Media3 MediaSession.ControllerInfo as the media-button path uses it: compile-only. */
package app.common;

public class Target {
}
