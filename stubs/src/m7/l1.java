/* Stand-in for Guava's transformed map entry (obfuscated name m7.l1): the value passed through the transformer. */
package m7;

import java.util.AbstractMap;
import java.util.Map;

public final class l1 extends AbstractMap.SimpleImmutableEntry<Object, Object> {
    public l1(Map.Entry entry, n1_2 transformer) {
        super(entry.getKey(), transformer.k(entry.getKey(), entry.getValue()));
    }
}
