/* Stand-in for Media3 DefaultAudioSink's shared AudioTrack release executor: compile-only. */
package app.audio;

import java.util.concurrent.ExecutorService;

public final class SharedExecutor {
    public static final Object lock = new Object();
    public static int refCount;
    public static ExecutorService executor;
}
