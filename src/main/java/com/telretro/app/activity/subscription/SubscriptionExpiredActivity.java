/*
 * Screen for a device with no active subscription: it shows the web payment address, device id and
 * device PIN from the session and offers cancel and upgrade buttons. It exits early when the
 * session is missing or the device is already subscribed.
 */
package com.telretro.app.activity.subscription;

import app.listeners.AccountInfoActivity;

import android.os.Bundle;
import android.widget.TextView;

import insets.WindowInsetsListener;

import screens.ExpiredClickListener;

import c.q_2;

import com.telretro.app.App;
import com.telretro.app.R;

import p0.c0_2;

public class SubscriptionExpiredActivity extends AccountInfoActivity {

    public TextView devicePinText, deviceIdText, websiteText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later step reads the session, so with none the whole task is closed via
        // finishAffinity and the user is told to relaunch.
        if (App.instance.loginResponse == null) {
            showMessage("invalid session. please re-launch the app");
            finishAffinity();
            return;
        }

        q_2.a(this);

        setContentView(R.layout.activity_subscription_expired);

        c0_2.u(findViewById(R.id.main), new WindowInsetsListener(17));

        // Already-subscribed devices get a message and only this screen closes, returning to
        // whatever is beneath it.
        if (App.instance.loginResponse.getSubscribed()) {
            showMessage("Device already activated.");
            finish();
            return;
        }

        websiteText = findViewById(R.id.txtWebsite);
        deviceIdText = findViewById(R.id.txtDeviceId);
        devicePinText = findViewById(R.id.txtDevicePin);

        websiteText.setText(App.instance.loginResponse.getWebPaymentUrl());
        deviceIdText.setText(App.instance.loginResponse.getDeviceId());
        devicePinText.setText(App.instance.loginResponse.getDevicePin());

        // Both buttons share ExpiredClickListener; the int argument, 0 for cancel and 1 for
        // upgrade, tells them apart.
        findViewById(R.id.btnCancel).setOnClickListener(new ExpiredClickListener(this, 0));
        findViewById(R.id.btnUpgrade).setOnClickListener(new ExpiredClickListener(this, 1));
    }

}
