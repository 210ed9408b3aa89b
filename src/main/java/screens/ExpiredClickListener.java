/* Buttons of the subscription-expired screen, by kind: 0 (cancel) leaves the app, 1 (upgrade) opens the products. */
package screens;

import android.content.Intent;
import android.view.View;

import com.telretro.app.activity.subscription.SubscriptionExpiredActivity;
import com.telretro.app.activity.subscription.SubscriptionProductsActivity;

/**
 * The kind is fixed when the listener is built, one instance for each button. Only kind 0 ends the
 * screen; any other kind opens the products screen on top of it.
 */
public final class ExpiredClickListener implements View.OnClickListener {
    public final SubscriptionExpiredActivity activity;
    public final int kind;

    public ExpiredClickListener(SubscriptionExpiredActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Finishes this screen together with the screens below it in the task that share its
            // affinity, so cancel exits instead of going back.
            activity.finishAffinity();
        } else {
            // The expired screen stays below, so back from the products screen returns to it.
            activity.startActivity(new Intent(activity, SubscriptionProductsActivity.class));
        }
    }
}
