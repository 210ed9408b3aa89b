/* Stand-in for Guava ImmutableList as Media3 analytics uses it (package app.collect): compile-only. */
package app.collect;

import java.util.ArrayList;

public class ItemList extends ArrayList<Object> {
}
