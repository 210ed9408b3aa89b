/* Stand-in for Firebase's LibraryVersion (obfuscated name g9.a_2): a library name and its version. */
package g9;

public final class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
