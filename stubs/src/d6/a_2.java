/* Stand-in for Play services Tasks' Continuation (obfuscated name d6.a_2): returns the next task. */
package d6;

public interface a_2 {
    Object e(s_2 task);
}
