/* Stand-in for a Media3 audio-sink lambda posted after an AudioTrack release: compile-only. */
package app.delay;

public class DelayedTask implements Runnable {
    public DelayedTask(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
