/*
 * Stand-in for AndroidX Fragment (the class the app's fragments extend; no obfuscated name appears in
 * the code). E is the removing flag; tag is the tag it was added under through a h1.a_2 transaction.
 */
package h1;

public class Fragment {
    public boolean E;
    public String tag;
}
