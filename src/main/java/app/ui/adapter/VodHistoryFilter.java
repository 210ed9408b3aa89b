/* Matches the VOD history record of one movie (by stream id); the kind only names the caller. */
package app.ui.adapter;

import com.garmenix.lib.api.model.VodStreamHistory;
import com.logicyel.xtream.api.model.SimpleVodStream;

import java.util.function.Predicate;

public final class VodHistoryFilter implements Predicate {
    public final int kind;
    public final SimpleVodStream stream;

    public VodHistoryFilter(int kind, SimpleVodStream stream) {
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public boolean test(Object history) {
        return ((VodStreamHistory) history).getStreamId() == stream.getStreamId();
    }
}
