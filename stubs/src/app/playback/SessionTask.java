/* Stand-in for Media3 analytics media-period queue tracker owner: compile-only. */
package app.playback;

import app.events.TaskManager;

public class SessionTask {
    public TaskManager manager;
}
