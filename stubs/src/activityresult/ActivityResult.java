/*
 * Stand-in for AndroidX ActivityResult (also reached as e.a_2 and app.result.LaunchResult): the result
 * code and data intent that a launched activity sent back.
 */
package activityresult;

import android.content.Intent;

public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
