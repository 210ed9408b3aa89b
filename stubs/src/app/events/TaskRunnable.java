/* Stand-in for a Media3 analytics listener-event lambda: compile-only. */
package app.events;

import app.playback.Payload;
import app.player.ResultHandler;

public class TaskRunnable {
    public final Token token;
    public final ResultHandler handler;
    public final Payload payload;
    public final int kind;

    public TaskRunnable(Token token, ResultHandler handler, Payload payload, int kind) {
        this.token = token;
        this.handler = handler;
        this.payload = payload;
        this.kind = kind;
    }
}
