/* Stand-in for Guava's Maps.EntryTransformer (obfuscated name m7.n1_2). */
package m7;

public interface n1_2 {
    Object k(Object key, Object value);
}
