/* Stand-in for a Media3 session player-command lambda: compile-only. */
package app.media;

public class KeyHandlerAction implements Runnable {
    public KeyHandlerAction(KeyHandler handler, int kind) {
    }

    @Override
    public void run() {
    }
}
