/* Stand-in for Media3 MediaCodecUtil.ScoreProvider (obfuscated g2.v_2): compile-only. */
package g2;

public interface v_2 {
    int g(Object codecInfo);
}
