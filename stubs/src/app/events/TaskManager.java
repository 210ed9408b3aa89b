/* Stand-in for Media3 DefaultAnalyticsCollector (event dispatch and media-period queue): compile-only. */
package app.events;

import app.period.Item;
import app.player.Context;
import app.shared.LoadInfo;
import app.tasks.ViewState;

public class TaskManager {
    public ViewState state;
    public Context context;

    public Token createToken() {
        return new Token();
    }

    /**
     * Empty here; Media3's collector sends the event to every listener.
     */
    public void dispatchEvent(Token token, int eventFlag, TaskRunnable event) {
    }

    public void onLoadEvent(Integer windowIndex, Item mediaPeriodId, LoadInfo info) {
    }

    public void onLoadError(Integer windowIndex, Item mediaPeriodId, Exception error) {
    }
}
