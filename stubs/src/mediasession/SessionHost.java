/* Stand-in for Media3 MediaSessionImpl (session side): compile-only. */
package mediasession;

import android.os.Handler;
import android.os.Looper;

import collect.FixedList;

/**
 * setButtonsFor sends nothing and just returns Done, whereas Media3 passes the buttons on to that
 * controller.
 */
public class SessionHost {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PlayerHandle playerHandle;
    public boolean released;

    public boolean isReleased() {
        return released;
    }

    public Object setButtonsFor(ControllerRecord controller, FixedList buttons) {
        return outcomes.Done.INSTANCE;
    }
}
