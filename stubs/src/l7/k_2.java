/* Stand-in for Guava's Function (obfuscated name l7.k_2). */
package l7;

public interface k_2 {
    Object apply(Object input);
}
