/*
 * Contract for objects that rebuild their state from a saved Android Bundle.
 */
package app.state;

import android.os.Bundle;

public interface StateRestorer {
    void restoreState(Bundle savedInstanceState);
}
