/* Stand-in for Media3 extractor ChunkIndex (obfuscated r2.j): compile-only. */
package r2;

public class j {
    public final int[] b;
    public final long[] c, d, e;

    public j(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        b = sizes;
        c = offsets;
        d = durationsUs;
        e = timesUs;
    }
}
