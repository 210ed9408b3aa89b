/* Stand-in for a library callback interface (obfuscated ta.g_2) that MultiTypeHolder implements: compile-only. */
package ta;

public interface g_2 {
    void g();
}
