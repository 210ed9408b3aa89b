/* Stand-in for Firebase Sessions' event transformer (obfuscated name j2.c_2): compile-only. */
package j2;

public class c_2 {
    public c_2(Object encoder) {
    }
}
