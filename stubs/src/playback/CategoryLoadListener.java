/* Stand-in for a Media3 session helper in package playback (same-item check of position snapshots): compile-only. */
package playback;

import mediasession.PlaybackSnapshot;

public final class CategoryLoadListener {
    public static boolean sameItem(PlaybackSnapshot a, PlaybackSnapshot b) {
        return a != null && b != null;
    }
}
