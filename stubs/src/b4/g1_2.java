/* Stand-in for Media3 MediaControllerImplBase (obfuscated b4.g1_2): compile-only. */
package b4;

import p1.u0_2;

public class g1_2 {
    /* Media3 ListenerSet: queues an event for the listeners. */
    public static class Listeners {
        /**
         * This stub drops the event, unlike Media3's ListenerSet, which queues it for every
         * listener until the queue is flushed.
         */
        public void f(int eventFlag, Object event) {
        }
    }

    public Object c, x, s, r, H;
    public u_2 a_3;
    public u0_2 w, y;
    public b4_2 v;
    public m7.z1_2 t, u;
    public final Listeners i = new Listeners();
    public boolean connected;

    public int n() {
        return 0;
    }

    public boolean o() {
        return connected;
    }

    public u0_2 c(u0_2 commands, Object playerCommands) {
        return commands;
    }

    public void w(v3_2 session, t3_2 command) {
    }

    public static m7.z1_2 D(Object buttons, Object layout, b4_2 sessionCommands, u0_2 playerCommands, Object extras) {
        return null;
    }

    public static m7.z1_2 C(m7.z1_2 layout, Object customLayout, Object extras, b4_2 sessionCommands, u0_2 playerCommands, int seq) {
        return layout;
    }
}
