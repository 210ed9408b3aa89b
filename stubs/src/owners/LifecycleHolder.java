/* Stand-in for AndroidX lifecycle's dispatch runnable holder (owners.LifecycleHolder). Plain. */
package owners;

public final class LifecycleHolder {
    public void dispatch() {
    }
}
