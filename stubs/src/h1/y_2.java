/* Stand-in for AndroidX FragmentManager's menu provider (obfuscated name h1.y_2): a its fragment manager. Plain. */
package h1;

public final class y_2 {
    public e0_2 a;
}
