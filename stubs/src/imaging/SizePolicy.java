/* Stand-in for the Media3 session bitmap trim policy: compile-only. */
package imaging;

public interface SizePolicy {
    boolean shouldTrim(int size);
}
