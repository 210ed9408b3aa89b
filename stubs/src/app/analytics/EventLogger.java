/* Stand-in for the Analytics connector's event logging: compile-only. */
package app.analytics;

import android.os.Bundle;

public interface EventLogger extends EventSink {
    void logEvent(String origin, String name, Bundle params);
}
