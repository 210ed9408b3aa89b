/*
 * Stand-in for Play services Tasks' TaskOnStopCallback (obfuscated name d6.r_2): kept by name on
 * the activity's lifecycle fragment; u holds the task listeners tied to that activity, weakly.
 */
package d6;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final List<WeakReference<?>> u = new ArrayList<>();

    public r_2(app.misc.v_2 fragment) {
        fragment.m0.put("TaskOnStopCallback", this);
    }
}
