/* Stand-in for Firebase components' Provider (obfuscated name z8.b_2). */
package z8;

public interface b_2 {
    Object get();
}
