/* Stand-in for Firebase Sessions' initialization gate: readyTask() completes once ready. Compile-only. */
package sessionsdata;

public class InitGate {
    public final d6.i ready = new d6.i();

    public d6.s_2 readyTask() {
        return ready.a;
    }
}
