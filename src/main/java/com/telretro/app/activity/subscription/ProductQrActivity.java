/*
 * Shows how to pay for one product whose id arrives in the Intent: it joins session URLs with that
 * id, renders one URL as a QR image and shows another as a plain link, and lists the device PIN
 * and id beside them. The pay button is given the same URL that the QR encodes.
 */
package com.telretro.app.activity.subscription;

import app.listeners.AccountInfoActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.subscription.ContinueClickListener;

import com.telretro.app.App;
import com.telretro.app.R;

import util.CredentialParser;

public class ProductQrActivity extends AccountInfoActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_qr);

        String productId = getIntent().getStringExtra("PRODUCT_ID");

        // A missing, empty or whitespace-only id closes the screen after a toast, before any
        // payment URL is built.
        if (productId == null || productId.trim().isEmpty()) {
            Toast.makeText(this, "Invalid Product", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        String productName = getIntent().getStringExtra("PRODUCT_NAME");

        ((TextView) findViewById(R.id.txtProductName)).setText("Pay for " + productName);

        // With product id "gold" the data is the QR payment base URL followed by "?serial=", the
        // panel token and "&planType=gold".
        String qrData = App.instance.loginResponse.getQrCodePaymentUrl() + "?serial=" + App.instance.loginResponse.getPanelToken() + "&planType=" + productId;

        Bitmap bitmap = CredentialParser.createQrBitmap(qrData);

        ((ImageView) findViewById(R.id.imgQr)).setImageBitmap(bitmap);

        // The web link carries only the plan type, without the serial that the QR data includes.
        String link = App.instance.loginResponse.getWebPaymentUrl() + "?planType=" + productId;

        ((TextView) findViewById(R.id.txtPaymentUrl)).setText(link);

        // Pressing pay passes the QR data string, not the shorter web link shown on screen.
        findViewById(R.id.btnPay).setOnClickListener(new ContinueClickListener(this, qrData, 1));

        TextView txtDevicePin = findViewById(R.id.txtDevicePin);

        txtDevicePin.setText(App.instance.loginResponse.getDevicePin());

        TextView txtDeviceId = findViewById(R.id.txtDeviceId);

        txtDeviceId.setText(App.instance.loginResponse.getDeviceId());
    }
}
