/* Stand-in for a Media3 session player-command lambda: compile-only. */
package app.media;

public class KeyHandlerAction implements Runnable {
    public final KeyHandler handler;
    public final int kind;

    public KeyHandlerAction(KeyHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
