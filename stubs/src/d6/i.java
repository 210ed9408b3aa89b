/*
 * Stand-in for Play services Tasks' TaskCompletionSource (obfuscated name d6.i): a holds the task
 * that setResult or setException completes.
 */
package d6;

public final class i {
    public final s_2 a = new s_2();

    public void setResult(Object result) {
        if (a.set(result, null)) {
            a.q();
        }
    }

    public void setException(Exception exception) {
        if (a.set(null, exception)) {
            a.q();
        }
    }
}
