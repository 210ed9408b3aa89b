/* The subscription screens: expired, products, product QR and the offer, behind the gate (the backend answers unpaid). */
package com.telretro.app.activity.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmenix.lib.api.model.Offer;
import com.garmenix.lib.api.model.response.LoginResponse;
import com.google.gson.Gson;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.PlaylistHomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Test
    public void expiredScreenShowsThePaymentPageDeviceAndPinAndUpgradeOpensTheProducts() {
        // Expected values come from the login Env returns rather than being written out in the
        // test.
        LoginResponse login = Env.loggedIn();
        SubscriptionExpiredActivity expired = Robolectric.buildActivity(SubscriptionExpiredActivity.class).setup().get();

        assertEquals(login.getWebPaymentUrl(), Env.text(expired, R.id.txtWebsite));
        assertEquals(login.getDeviceId(), Env.text(expired, R.id.txtDeviceId));
        assertEquals(login.getDevicePin(), Env.text(expired, R.id.txtDevicePin));
        // Upgrade opens the products screen, and Cancel finishes the expired screen.
        expired.findViewById(R.id.btnUpgrade).performClick();
        Env.follow(SubscriptionProductsActivity.class);
        expired.findViewById(R.id.btnCancel).performClick();
        assertTrue(expired.isFinishing());
    }

    @Test
    public void productsListsTheBackendsProductsAndSubscribeOpensTheirQr() {
        Env.loggedIn();
        SubscriptionProductsActivity products = Robolectric.buildActivity(SubscriptionProductsActivity.class).setup().get();
        // Products are added once the backend answers, so the test waits for the first row.
        Env.await("products", () -> products.productsLayout.getChildCount() > 0);

        assertEquals(2, products.productsLayout.getChildCount());
        TextView yearly = products.productsLayout.getChildAt(1).findViewById(R.id.txtProductName);
        assertEquals("Yearly", yearly.getText().toString());
        assertEquals("29.99 USD", ((TextView) products.productsLayout.getChildAt(1).findViewById(R.id.txtPrice)).getText().toString());
        // Subscribe on the second row passes the product's id "yearly" and its name to the QR
        // screen.
        products.productsLayout.getChildAt(1).findViewById(R.id.btnSubscribe).performClick();
        Intent qr = Env.nextStarted();
        assertEquals(ProductQrActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("yearly", qr.getStringExtra("PRODUCT_ID"));
        assertEquals("Yearly", qr.getStringExtra("PRODUCT_NAME"));
    }

    @Test
    public void productQrCarriesThePaymentUrlWithTheDevicesPanelTokenAndPlanAndPayOpensIt() throws Exception {
        LoginResponse login = Env.loggedIn();
        Intent intent = new Intent(App.instance, ProductQrActivity.class).putExtra("PRODUCT_ID", "yearly").putExtra("PRODUCT_NAME", "Yearly");
        ProductQrActivity screen = Robolectric.buildActivity(ProductQrActivity.class, intent).setup().get();

        // The QR URL is qrCodePaymentUrl + "?serial=" + panelToken + "&planType=yearly", while the
        // shown web URL carries only planType.
        String paid = login.getQrCodePaymentUrl() + "?serial=" + login.getPanelToken() + "&planType=yearly";
        assertEquals(paid, Env.qr(screen.findViewById(R.id.imgQr)));
        assertEquals("Pay for Yearly", Env.text(screen, R.id.txtProductName));
        assertEquals(login.getWebPaymentUrl() + "?planType=yearly", Env.text(screen, R.id.txtPaymentUrl));
        assertEquals(login.getDeviceId(), Env.text(screen, R.id.txtDeviceId));
        screen.findViewById(R.id.btnPay).performClick();
        // Pay starts a chooser whose wrapped intent carries the same paid URL.
        Intent chooser = Env.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(paid, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void productQrWithoutAProductCloses() {
        Env.loggedIn();
        // Without product extras the screen finishes at once, shows "Invalid Product" and draws no
        // QR.
        ProductQrActivity screen = Robolectric.buildActivity(ProductQrActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("Invalid Product", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) screen.findViewById(R.id.imgQr)).getDrawable());
    }

    @Test
    public void playlistHomeOpensTheBackendsOfferWithItsPricesDiscountAndCountdown() {
        Env.playlistOpened();
        // The home screen can start several screens. The loop drains started intents and keeps the
        // first whose component contains ".OffersActivity".
        Robolectric.buildActivity(PlaylistHomeActivity.class).setup();
        Intent[] offer = new Intent[1];
        Env.await("the offer screen", () -> {
            // The loop stops on null, when nothing more has been started yet and the await polls
            // again, or once the offer is found.
            for (Intent started = Env.nextStarted(); started != null && offer[0] == null; started = Env.nextStarted()) {
                offer[0] = String.valueOf(started.getComponent()).contains(".OffersActivity") ? started : null;
            }
            return offer[0] != null;
        });
        OffersActivity screen = Robolectric.buildActivity(OffersActivity.class, offer[0]).setup().get();
        // One virtual second lets the countdown draw its first value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Before: 39.99$", Env.text(screen, R.id.txtPriceBefore));
        assertEquals("Now: 24.99$", Env.text(screen, R.id.txtPriceAfter));
        // (39.99 - 24.99) / 39.99 is about 37.5%, shown rounded as 38.
        assertEquals("38% off", Env.text(screen, R.id.txtDiscountPercentage));
        // Hours 70 or 71 show that the countdown keeps counting hours past 24 instead of switching
        // to days.
        assertTrue(Env.text(screen, R.id.txtCountDown), Env.text(screen, R.id.txtCountDown).matches("7[01]:[0-5]\\d:[0-5]\\d"));
        screen.findViewById(R.id.btnGetOffer).performClick();
        Env.follow(SubscriptionProductsActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anOfferThatRunsOutShowsOfferExpiredAndRemindLaterCloses() {
        Env.loggedIn();
        // An expTimeDiff of 0 shows "Offer expired" straight away.
        OffersActivity gone = offer("{\"price\": 20, \"priceAfterDiscount\": 15, \"expTimeDiff\": 0}");
        assertEquals("Offer expired", Env.text(gone, R.id.txtCountDown));

        // 1500 shows as 00:00:01, so the value counts milliseconds and any partial second is
        // dropped.
        OffersActivity ending = offer("{\"price\": 20, \"priceAfterDiscount\": 15, \"expTimeDiff\": 1500}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:01", Env.text(ending, R.id.txtCountDown));
        // Two more seconds carry the countdown past zero, which shows "Offer expired".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Offer expired", Env.text(ending, R.id.txtCountDown));
        // Remind later finishes the screen and starts nothing.
        ending.findViewById(R.id.btnRemindLater).performClick();
        assertTrue(ending.isFinishing());
        assertNull(Env.nextStarted());
    }

    static OffersActivity offer(String json) {
        // The JSON is parsed into an Offer and passed as the "OFFER" extra the screen reads.
        Intent intent = new Intent(App.instance, OffersActivity.class).putExtra("OFFER", new Gson().fromJson(json, Offer.class));
        return Robolectric.buildActivity(OffersActivity.class, intent).setup().get();
    }
}
