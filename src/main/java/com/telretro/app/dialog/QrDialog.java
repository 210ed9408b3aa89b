/*
 * Renders the DATA extra as a QR image through CredentialParser.createQrBitmap, with optional
 * TITLE and TEXT extras shown beside it.
 */
package com.telretro.app.dialog;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telretro.app.R;

import h.h_2;

import util.CredentialParser;

public class QrDialog extends h_2 {

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        String data = getIntent().getStringExtra("DATA");
        // Null or whitespace-only data closes the activity before any layout is set, so the view
        // lookups below never run without content.
        if (data == null || data.trim().isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.dialog_qr);
        Window window = getWindow();
        window.getDecorView().getRootView()
                .setBackgroundColor(getResources().getColor(android.R.color.transparent));
        String title = getIntent().getStringExtra("TITLE");
        String text = getIntent().getStringExtra("TEXT");
        ImageView qrView = (ImageView) findViewById(R.id.imgQr);
        TextView titleView = (TextView) findViewById(R.id.txtTitle);
        TextView textView = (TextView) findViewById(R.id.txtText);
        // A blank title or text is not written, which leaves whatever the layout already shows in
        // place rather than clearing it.
        if (title != null && !title.trim().isEmpty()) {
            titleView.setText(title);
        }
        if (text != null && !text.trim().isEmpty()) {
            textView.setText(text);
        }
        qrView.setImageBitmap(CredentialParser.createQrBitmap(data));
    }
}
