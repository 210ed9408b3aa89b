/*
 * Payment steps, by kind: 1 opens the payment link (the value) in a browser, 2 opens the QR
 * payment screen for the product (the value).
 */
package app.subscription;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garmenix.lib.api.model.Product;
import com.telretro.app.activity.subscription.ProductQrActivity;

public final class ContinueClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Object value;
    public final int kind;

    public ContinueClickListener(Activity activity, Object value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse((String) value)), "Open with"));
            return;
        }
        Product product = (Product) value;
        activity.startActivity(new Intent(activity, ProductQrActivity.class)
                .putExtra("PRODUCT_ID", product.getId()).putExtra("PRODUCT_NAME", product.getName()));
    }
}
