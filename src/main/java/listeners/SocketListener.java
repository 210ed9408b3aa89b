/* Logs the sign-in socket's state events, by kind: 2 connected, 3 error. */
package listeners;

import android.util.Log;

import io.socket.emitter.Emitter;

import java.util.Arrays;

public final class SocketListener implements Emitter.Listener {
    public final int kind;

    public SocketListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        Log.i("LoginActivity", (kind == 2 ? "socket connected " : "socket error ") + Arrays.toString(args));
    }
}
