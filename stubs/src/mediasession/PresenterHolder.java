/* Stand-in for Media3 MediaController (owner of the controller implementation): compile-only. */
package mediasession;

import android.os.Handler;

public class PresenterHolder {
    public Handler handler;
    public boolean connected;
    public ListenerState listenerState;
    public Object listener;

    public void release() {
        connected = false;
    }
}
