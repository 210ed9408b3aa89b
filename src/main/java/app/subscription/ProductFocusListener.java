/* Scrolls the products row so that the card whose button gets focus is in view, with a margin before it. */
package app.subscription;

import android.view.View;

import com.telretro.app.activity.subscription.SubscriptionProductsActivity;

public final class ProductFocusListener implements View.OnFocusChangeListener {
    public final SubscriptionProductsActivity activity;
    public final ProductViewHolder holder;

    public ProductFocusListener(SubscriptionProductsActivity activity, ProductViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.productsScroll.smoothScrollTo(Math.max(0, holder.itemView.getLeft() - activity.productItemSize), 0);
        }
    }
}
