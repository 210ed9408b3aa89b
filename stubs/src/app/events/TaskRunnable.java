/* Stand-in for a Media3 analytics listener-event lambda: compile-only. */
package app.events;

import app.playback.Payload;
import app.player.ResultHandler;

public class TaskRunnable {
    public TaskRunnable(Token token, ResultHandler handler, Payload payload, int kind) {
    }
}
