/*
 * Stand-in for Play Core's app-update service (obfuscated name e7.j): a is the connection to the
 * Play Store's update service. No store stands behind this stand-in, so a stays null and every
 * request fails with ERROR_API_NOT_AVAILABLE (-9), as on a device without the Play Store.
 */
package e7;

import android.content.Context;

import c1.q_2;

import f7.o_2;

public final class j {
    public static final q_2 e = new q_2("AppUpdateService");
    public final o_2 a = null;

    public j(Context context) {
    }
}
