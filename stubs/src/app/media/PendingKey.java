/* Stand-in for a Media3 session pending media-button press: compile-only. */
package app.media;

import app.common.Target;

public class PendingKey {
    public Target target;
}
