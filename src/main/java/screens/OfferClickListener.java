/* Buttons of the offer screen, by kind: 0 takes the offer (the products to pay for), 1 (remind later) closes it. */
package screens;

import android.content.Intent;
import android.view.View;

import com.telretro.app.activity.subscription.OffersActivity;
import com.telretro.app.activity.subscription.SubscriptionProductsActivity;

public final class OfferClickListener implements View.OnClickListener {
    public final OffersActivity activity;
    public final int kind;

    public OfferClickListener(OffersActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, SubscriptionProductsActivity.class));
        }
        activity.finish();
    }
}
