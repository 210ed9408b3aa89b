/* Stand-in for emoji2 MetadataListReader (reads the emoji metadata table of a font): compile-only. */
package metadata;

import java.nio.MappedByteBuffer;

public final class CategoryLoadListener {
    public static Object parseMetadata(MappedByteBuffer font) {
        return null;
    }
}
