/* Stand-in for Firebase's LibraryVersion (obfuscated name g9.a_2), made from a library name and its version: compile-only. */
package g9;

public final class a_2 {
    public a_2(String name, String version) {
    }
}
