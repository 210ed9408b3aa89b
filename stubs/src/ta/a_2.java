/* Stand-in for a library callback owner (obfuscated ta.a_2) read by MultiTypeHolder.g(): compile-only. */
package ta;

public class a_2 {
    /* The object whose m()/p() MultiTypeHolder.g() calls. */
    public interface Target {
        void m();

        void p();
    }

    public Target b;
}
