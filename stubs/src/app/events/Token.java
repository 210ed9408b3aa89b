/* Stand-in for Media3 analytics EventTime: compile-only. */
package app.events;

public class Token {
}
