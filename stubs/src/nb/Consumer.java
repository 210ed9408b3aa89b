/* Stand-in for RxJava's functions.Consumer (obfuscated name nb.Consumer): takes one value. */
package nb;

public interface Consumer {
    void accept(Object value);
}
