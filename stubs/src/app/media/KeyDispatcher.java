/* Stand-in for Media3 MediaSessionImpl's media-button and listener dispatch: compile-only. */
package app.media;

import android.view.KeyEvent;

public class KeyDispatcher {
    public KeyHandler handler;
    public WindowHandle window;
    public PendingKey current;
    public boolean released;

    public boolean isCurrent(PendingKey key) {
        return key == current;
    }

    /**
     * Always false; Media3 acts on known media keys and returns true.
     */
    public boolean handleKeyEvent(KeyEvent event, boolean doubleTap, boolean fromLegacy) {
        return false;
    }

    public boolean isReleased() {
        return released;
    }
}
