/* Stand-in for a Media3 ExoPlayer component that reaches the player's analytics collector: compile-only. */
package app.playback;

import app.events.TaskManager;

public class Host {
    public Host host;
    public TaskManager worker;
}
