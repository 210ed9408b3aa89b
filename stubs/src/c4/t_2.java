/* Stand-in for Play Core's ReviewManager (obfuscated name c4.t_2): u_3 is its review service. */
package c4;

public final class t_2 {
    public final Object u_3;

    public t_2(i7.e_2 service) {
        u_3 = service;
    }
}
