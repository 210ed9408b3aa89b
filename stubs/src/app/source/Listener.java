/* Stand-in for Media3 ExoPlayer MediaSourceEventListener: compile-only. */
package app.source;

import app.shared.LoadInfo;

public interface Listener {
    void onLoadEvent(int windowIndex, Object mediaPeriodId, LoadInfo info);

    void onLoadError(int windowIndex, Object mediaPeriodId, Exception error);
}
