/*
 * Stand-in for Play Core's update-info request runnables (obfuscated name e7.h_2), posted on the
 * store connection. No store is ever connected (see e7.j), so running one fails its task with -9.
 */
package e7;

import d6.i;

public final class h_2 implements Runnable {
    private final i source;
    private final Runnable request;

    public h_2(j service, i source, String packageName, i listenerSource) {
        this.source = source;
        this.request = null;
    }

    public h_2(f7.o_2 connection, i source, i listenerSource, h_2 request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        if (request != null) {
            request.run();
        } else {
            source.setException(new g7.a_2(-9));
        }
    }
}
