/* Stand-in for the AndroidX lifecycle Function0 callback (obfuscated name androidx.lifecycle.l0_2). Plain. */
package androidx.lifecycle;

public interface l0_2 {
    void invoke();
}
