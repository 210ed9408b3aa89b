/*
 * Stand-in for Play Core's in-app review service (obfuscated name i7.e_2): a is the connection to
 * the Play Store, b the package name. No store stands behind this stand-in, so a stays null and a
 * review request fails at once: the review completes and shows nothing.
 */
package i7;

import android.content.Context;

import c1.q_2;

public final class e_2 {
    public static final q_2 c = new q_2("ReviewService");
    public final j7.h_2 a = null;
    public final String b;

    public e_2(Context context) {
        b = context.getPackageName();
    }
}
