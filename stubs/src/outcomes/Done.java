/* Stand-in for the Media3 session's "no value" result singleton: compile-only. */
package outcomes;

public enum Done {
    INSTANCE
}
