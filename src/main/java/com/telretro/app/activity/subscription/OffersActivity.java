/*
 * Shows one discount offer passed in the launching Intent under "OFFER": it fills price and
 * percentage placeholders already present in the layout text, wires the get-offer and remind-later
 * buttons, and either starts a countdown or shows the expired message. The button and countdown
 * text are kept in public fields, and the timer and both click listeners are given this activity.
 */
package com.telretro.app.activity.subscription;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import screens.CountdownTimer;
import screens.ExitableActivity;
import screens.OfferClickListener;

import c.q_2;

import com.garmenix.lib.api.model.Offer;
import com.telretro.app.R;

public class OffersActivity extends ExitableActivity {

    public View getOfferButton;

    public Offer offer;

    public TextView countDownText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        offer = (Offer) getIntent().getSerializableExtra("OFFER");

        // Without an offer there is nothing to display, so the activity closes before any layout
        // is inflated.
        if (offer == null) {
            finish();
            return;
        }

        q_2.a(this);

        setContentView(R.layout.activity_offers);

        TextView discountText = findViewById(R.id.txtDiscountPercentage);

        countDownText = findViewById(R.id.txtCountDown);

        TextView oldPriceText = findViewById(R.id.txtPriceBefore);

        TextView newPriceText = findViewById(R.id.txtPriceAfter);

        // The placeholders come from the layout's own text; each price is inserted followed by a
        // "$" sign.
        oldPriceText.setText(oldPriceText.getText().toString().replace("{priceBefore}", offer.getPrice() + "$"));
        newPriceText.setText(newPriceText.getText().toString().replace("{priceAfter}", offer.getPriceAfterDiscount() + "$"));

        getOfferButton = findViewById(R.id.btnGetOffer);

        getOfferButton.setOnClickListener(new OfferClickListener(this, 0));

        findViewById(R.id.btnRemindLater).setOnClickListener(new OfferClickListener(this, 1));

        double oldPrice = offer.getPrice();
        double newPrice = offer.getPriceAfterDiscount();

        // Rounded percentage saved: a price of 20 discounted to 15 gives (20 - 15) / 20 * 100 =
        // 25. A zero or negative price yields 0 so the division is never by zero.
        int discount = oldPrice <= 0 ? 0 : (int) Math.round((oldPrice - newPrice) / oldPrice * 100);

        discountText.setText(discountText.getText().toString().replace("{discountPercentage}", discount + ""));

        long countDownDuration = offer.getExpTimeDiff();

        // A remaining time of zero or less counts as already expired, so no timer is started.
        if (countDownDuration > 0) {
            new CountdownTimer(this, countDownDuration).start();
        } else {
            countDownText.setText(getString(R.string.offer_expired));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus is moved to the get-offer button every time the screen comes back, so remote
        // navigation starts there.
        getOfferButton.requestFocus();
    }
}
