/* Stand-in for Media3 DefaultAnalyticsCollector.MediaPeriodQueueTracker: compile-only. */
package app.tasks;

import app.collect.ListUtil;
import app.period.Item;
import app.player.Config;
import app.player.Context;

public class ViewState {
    public Object list, first, selected, current, config;

    public static Object create(Context player, ListUtil queue, Item playing, Config period) {
        return playing;
    }

    public void update(Object timeline) {
    }
}
