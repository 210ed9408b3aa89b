/* Stops the sign-in socket (kind 1): its listeners are removed and it disconnects. */
package polling;

import io.socket.client.Socket;

public final class PollerStopTask implements Runnable {
    public final Socket socket;
    public final int kind;

    public PollerStopTask(Socket socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public void run() {
        socket.off();
        socket.disconnect();
    }
}
