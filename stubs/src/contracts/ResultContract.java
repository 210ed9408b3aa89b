/*
 * Stand-in for AndroidX ActivityResultContracts (obfuscated f.a_2, also named f.ResultContract): the
 * contracts merged into one class, made with a kind. The app only uses kind 1, StartActivityForResult:
 * the launcher's input intent is started as is and the result arrives as an ActivityResult.
 */
package contracts;

public final class ResultContract {
    public ResultContract(int kind) {
    }
}
