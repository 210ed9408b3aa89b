/* Stand-in for Media3 util Consumer: compile-only. */
package helpers;

public interface EventConsumer {
    void accept(Object value);
}
