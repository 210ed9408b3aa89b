/* Stand-in for Play Core's review-flow request runnable (obfuscated name i7.c_2); never runs, as no store connects. */
package i7;

import d6.i;

public final class c_2 implements Runnable {
    private final i source;

    public c_2(e_2 service, i source, i listenerSource) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new g7.a_2(-1));
    }
}
