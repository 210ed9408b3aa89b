/* Stand-in for Play services' ConnectionResult (obfuscated name j5.b_2): u the error code; x is RESULT_SUCCESS. */
package j5;

public final class b_2 {
    public static final b_2 x = new b_2(0);
    public final int u;

    public b_2(int errorCode) {
        u = errorCode;
    }
}
