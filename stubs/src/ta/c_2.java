/* Stand-in for a library callback owner (obfuscated ta.c_2) read by MultiTypeHolder.g(): compile-only. */
package ta;

public class c_2 {
    public Object b, c;
}
