/*
 * Shows a configured message with an exit button and an open-server button, each handled by
 * WhiteLabelClickListener under its own tag. At start it also sends an ApiClient request, wrapped
 * as CallbackAdapter tag 21 around ApiCallback tag 6, and posts an action on the open button.
 * backgroundView stays in a field so code outside onCreate can reach the background image.
 */
package com.telretro.app.activity;

import app.callbacks.CallbackAdapter;

import app.listeners.ApiCallback;
import app.listeners.ViewActionRunnable;
import app.listeners.WhiteLabelClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.garmenix.lib.api.ApiClient;
import com.telretro.app.App;
import com.telretro.app.R;

import app.base.AppCompatBaseActivity;

public class WhiteLabelActivity extends AppCompatBaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public ImageView backgroundView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge (c.q_2.a) is set before setContentView, so anything it sets is in place before
        // the layout inflates.
        c.q_2.a(this);
        setContentView(R.layout.activity_white_label);
        ((TextView) findViewById(R.id.txtMessage)).setText(App.instance.loginResponse.getWhiteLabelMessage());
        findViewById(R.id.btnExit).setOnClickListener(new WhiteLabelClickListener(this, 0));
        View openButton = findViewById(R.id.btnOpenServer);
        openButton.setOnClickListener(new WhiteLabelClickListener(this, 1));
        backgroundView = findViewById(R.id.imgBackground);
        ApiClient apiClient = App.instance.getApiClient();
        apiClient.withSession(new CallbackAdapter(apiClient, 21, new ApiCallback(6, this)));
        // Posting queues ViewActionRunnable 0 on the open button's view, so it runs after onCreate
        // finishes.
        openButton.post(new ViewActionRunnable(openButton, 0));
    }
}
