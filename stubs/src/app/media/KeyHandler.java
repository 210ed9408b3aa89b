/* Stand-in for Media3 MediaSessionStub's command dispatch for one controller: compile-only. */
package app.media;

import app.common.Target;

public class KeyHandler {
    public void sendCommand(int command, KeyHandlerAction action, Target controller, boolean fromMediaButton) {
        action.run();
    }
}
