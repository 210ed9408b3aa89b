/* Stand-in for Guava ImmutableList as Media3 session uses it (package collect): compile-only. */
package collect;

import java.util.ArrayList;

public class FixedList extends ArrayList<Object> {
}
