/* Stand-in for Play Core's remote-task wrapper for reviews (obfuscated name j7.f_2): runs the wrapped request. */
package j7;

import d6.i;

public final class f_2 implements Runnable {
    private final Runnable request;

    public f_2(h_2 connection, i source, i listenerSource, i7.c_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
