/*
 * Shows an exit confirmation over a transparent window background. Both buttons use
 * ExitClickListener with this dialog, and a code tells them apart: 0 for the exit button and 1 for
 * cancel.
 */
package com.telretro.app.dialog;

import android.os.Bundle;
import android.view.Window;

import com.telretro.app.R;

import app.ui.dialog.ExitClickListener;

import h.h_2;

public class ExitDialog extends h_2 {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        setContentView(R.layout.dialog_exit);
        Window window = getWindow();
        window.getDecorView().getRootView()
                .setBackgroundColor(getResources().getColor(android.R.color.transparent));
        findViewById(R.id.btnExit)
                .setOnClickListener(new ExitClickListener(this, 0));
        findViewById(R.id.btnCancel)
                .setOnClickListener(new ExitClickListener(this, 1));
    }
}
