/* Stand-in for Media3 MediaSessionStub (obfuscated b4.s3_2): compile-only. */
package b4;

import java.lang.ref.WeakReference;

public class s3_2 {
    public v3_2 g;
    public WeakReference<Object> d;
    public r3_2 j;
}
