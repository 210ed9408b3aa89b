/* Stand-in for a library helper run by TaskRunnable kind 15: compile-only. */
package support;

public class ItemUtils {
    public static void process(ItemUtils items) {
    }
}
