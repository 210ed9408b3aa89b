/* Stand-in for a merged library lambda group (obfuscated b4.d3_2): a boxed Media3 MediaSessionStub request in
   CallbackAdapter, and the Remote Config continuations d3_2(28)/d3_2(29) of SplashActivity. */
package b4;

public class d3_2 implements d6.h_2 {
    public d3_2(int tag) {
    }

    // Remote Config tags 28 and 29: after the defaults are stored / the fetch is done, Tasks.forResult(null).
    @Override
    public d6.s_2 o(Object result) {
        return r4.a_2.n(null);
    }
}
