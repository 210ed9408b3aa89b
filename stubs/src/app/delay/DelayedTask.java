/* Stand-in for a Media3 audio-sink lambda posted after an AudioTrack release: compile-only. */
package app.delay;

public class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
