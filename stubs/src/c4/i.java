/* Stand-in for the legacy MediaSessionCompat.QueueItem description (obfuscated c4.i): compile-only. */
package c4;

public class i {
    public String t;
}
