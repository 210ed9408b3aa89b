/* Stand-in for Media3 Timeline.Period as the analytics queue uses it: compile-only. */
package app.player;

public class Config {
}
