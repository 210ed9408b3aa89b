/* Stand-in for Media3 ListenerSet.Event (obfuscated s1.h_2): compile-only. */
package s1;

public interface h_2 {
    void invoke(Object listener);
}
