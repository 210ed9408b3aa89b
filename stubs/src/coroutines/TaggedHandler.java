/* Stand-in for a kotlinx.coroutines completion handler wrapper: compile-only. */
package coroutines;

public class TaggedHandler {
    public TaggedHandler(int kind, Object target) {
    }
}
