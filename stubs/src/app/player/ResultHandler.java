/* Stand-in for a Media3 renderer event listener (video/audio format changed): compile-only. */
package app.player;

public class ResultHandler {
}
