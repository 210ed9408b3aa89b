/* Stand-in for Media3 SessionPositionInfo (a sequenced position snapshot): compile-only. */
package mediasession;

public class PlaybackSnapshot {
    public long sequence;
}
