/*
 * Stand-in for AndroidX ActivityResultCallback (also reached as e.b_2 and app.result.LaunchResultCallback):
 * receives the activityresult.ActivityResult of an activity started through an e.g_2 launcher.
 */
package activityresult;

public interface ActivityResultListener {
    void handleActivityResult(Object result);
}
