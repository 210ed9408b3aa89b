/* Stand-in for Firebase Installations' API: compile-only. */
package installations;

public interface InstallationsApi {
}
