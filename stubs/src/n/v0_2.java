/* Stand-in for an AppCompat widget listener interface (obfuscated name n.v0_2) that MultiTypeHolder implements; its hooks are declared with n2.d_2. Plain. */
package n;

public interface v0_2 {
}
