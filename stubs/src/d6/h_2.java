/* Stand-in for Play services Tasks' SuccessContinuation (obfuscated name d6.h_2). */
package d6;

public interface h_2 {
    s_2 o(Object result);
}
