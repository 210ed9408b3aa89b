/* Stand-in for a Media3 session internal (bitmap size limit of the session's bitmap loader): compile-only. */
package mediasession;

public class BitmapLimits {
    public int maxDimension;
}
