/*
 * Update prompt that reads the download URL from the URL extra and shows the button row while
 * hiding the update area. Update Now and Remind Later go to UpdateButtonListener modes 0 and 1. On
 * API 26 and up, when this app may not install packages, installLauncher first opens the
 * unknown-sources settings page for this package, and its result reaches TaggedDispatcher mode 1.
 * If nothing can show that page, a long toast appears and the screen closes.
 */
package com.telretro.app.activity;

import app.callbacks.TaggedDispatcher;

import app.listeners.UpdateButtonListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import c.q_2;

import com.telretro.app.R;

import e.g_2;

import contracts.ResultContract;

import h.h_2;

public class AppUpdateActivity extends h_2 {
    public static final int DEFAULT = 0;
    public View buttonsLayout;
    public final g_2 installLauncher;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Null when the starting intent has no URL extra.
     */
    public String updateUrl;
    public View updateLayout;

    public AppUpdateActivity() {
        ResultContract contract = new ResultContract(1);
        this.installLauncher = u(new TaggedDispatcher(1, this), contract);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        q_2.a(this);
        setContentView(R.layout.activity_app_update);
        this.updateUrl = getIntent().getStringExtra("URL");
        this.buttonsLayout = findViewById(R.id.layoutButtons);
        this.updateLayout = findViewById(R.id.layoutUpdate);
        // Visibility 0 is VISIBLE and 8 is GONE, so only the buttons show at first.
        this.buttonsLayout.setVisibility(View.VISIBLE);
        this.updateLayout.setVisibility(View.GONE);
        View updateNowButton = findViewById(R.id.btnUpdateNow);
        View remindLaterButton = findViewById(R.id.btnRemindLater);
        this.progressBar = findViewById(R.id.progressBar);
        this.progressText = findViewById(R.id.progressText);
        updateNowButton.setOnClickListener(new UpdateButtonListener(this, 0));
        remindLaterButton.setOnClickListener(new UpdateButtonListener(this, 1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES").setData(Uri.parse("package:" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                this.installLauncher.M(intent);
            } else {
                Toast.makeText(this, "Cannot open settings to allow installs", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
