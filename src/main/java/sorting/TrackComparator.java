/*
 * Comparator of the stream grids' default order (kind 21): by stream id, the order the panel
 * lists its streams in. Kind 1 orders the subtitle screen's tracks by name.
 */
package sorting;

import app.player.TrackInfo;

import com.logicyel.xtream.api.model.IBaseStream;

import java.util.Comparator;

public final class TrackComparator implements Comparator {
    public final int kind;

    public TrackComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 1) {
            return String.valueOf(((TrackInfo) a).getName()).compareToIgnoreCase(String.valueOf(((TrackInfo) b).getName()));
        }
        return Integer.compare(((IBaseStream) a).getId(), ((IBaseStream) b).getId());
    }
}
