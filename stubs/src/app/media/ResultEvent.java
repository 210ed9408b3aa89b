/* Stand-in for a Media3 session result value handed to a future: compile-only. */
package app.media;

public class ResultEvent {
}
