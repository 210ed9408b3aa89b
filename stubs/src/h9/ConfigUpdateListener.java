/* Stand-in for Remote Config's ConfigUpdateListener (the code never names it): realtime updates and errors. */
package h9;

import java.util.Set;

public interface ConfigUpdateListener {
    void onUpdate(Set<String> updatedKeys);

    void onError(g_2 error);
}
