/* Stand-in for a Media3 log tag constant: compile-only. */
package app.platform;

public final class Constants {
    public static final String tag = "Media3";
}
