/* Stand-in for Media3 MediaSource.MediaPeriodId: compile-only. */
package app.period;

public class Item {
}
