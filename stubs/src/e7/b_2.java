/* Stand-in for Play Core's AppUpdateManagerFactory holder (obfuscated name e7.b_2): a_3 is the shared component. */
package e7;

public final class b_2 {
    public static g_2 a_3;
}
