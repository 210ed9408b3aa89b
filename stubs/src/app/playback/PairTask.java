/* Stand-in for Media3 MediaSourceList's forwarding event listener: compile-only. */
package app.playback;

public class PairTask {
    public SessionTask owner;
}
