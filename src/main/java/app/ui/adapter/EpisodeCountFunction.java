/* Counts the episodes of one season's list (kind 0), to total a series' episodes. */
package app.ui.adapter;

import java.util.List;
import java.util.function.ToIntFunction;

public final class EpisodeCountFunction implements ToIntFunction {
    public final int kind;

    public EpisodeCountFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object season) {
        return season == null ? 0 : ((List) season).size();
    }
}
