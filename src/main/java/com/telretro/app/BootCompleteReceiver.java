/*
 * Opens SplashActivity after boot, only on API 28 or lower and only when the stored
 * KEY_START_ON_BOOT preference is true.
 */
package com.telretro.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The settings preference is read before the action is compared, so any broadcast reaching
        // this receiver on API 28 or lower needs App.instance set.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && App.instance.getSettings().preferences.getBoolean("KEY_START_ON_BOOT", false) && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent launchIntent = new Intent(context, SplashActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
    }
}
