/* Stand-in for AndroidX SavedStateRegistryOwner (obfuscated name l4.d_2): a lifecycle owner. Plain. */
package l4;

public interface d_2 extends androidx.lifecycle.u_2 {
}
