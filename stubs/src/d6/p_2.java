/* Stand-in for Play services Tasks' queued listener (obfuscated name d6.p_2): run once the task completes. */
package d6;

public interface p_2 {
    void c(s_2 task);
}
