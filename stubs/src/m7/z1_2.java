/* Stand-in for Guava's ImmutableList (obfuscated name m7.z1_2): x is the empty list. Compile-only. */
package m7;

import java.io.Serializable;
import java.util.ArrayList;

public class z1_2 extends ArrayList<Object> implements Serializable {
    public static final z1_2 x = new z1_2();
}
