/*
 * Lists programme guide entries for one stream. onCreate closes at once if STREAM_ID or
 * STREAM_NAME is missing or blank. Otherwise it binds an initially empty EpgAdapter, shows the
 * loading state, and enqueues an EPG request using the EpgService session's username and password.
 * EpgCallback passes the outcome on to a StreamLoadCallback bound to this activity.
 */
package com.telretro.app.dialog.player;

import app.listeners.StreamLoadCallback;
import app.listeners.ActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.adapter.EpgAdapter;

import com.telretro.app.App;
import com.telretro.app.R;

import java.util.ArrayList;

import app.catalog.AppSession;

import app.service.EpgCallback;
import app.service.EpgService;
import app.service.EpgApi;

import app.ui.base.BaseActivity;

public class EpgDialog extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public String streamId;
    public EpgAdapter adapter;
    public ListView listView;

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        this.streamId = getIntent().getStringExtra("STREAM_ID");
        if (streamId == null || streamId.trim().isEmpty()) {
            finish();
            return;
        }
        String channelName = getIntent().getStringExtra("STREAM_NAME");
        // STREAM_NAME is only validated, never displayed; the title always comes from the
        // tv_guide_1 string.
        if (channelName == null || channelName.trim().isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.dialog_player_epg);
        TextView titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setText(getString(R.string.tv_guide_1));
        listView = (ListView) findViewById(R.id.listEpg);
        // The field is null on a new instance, so the list starts with an empty adapter before the
        // request is sent.
        if (adapter == null) {
            adapter = new EpgAdapter(this, new ArrayList<>());
        }
        listView.setAdapter(adapter);
        View closeButton =
                findViewById(R.id.btnClose);
        closeButton.setOnClickListener(
                new ActionClickListener(9, this));
        // Loading is switched on before the request is enqueued, so the spinner is already up when
        // any response arrives.
        showLoading(true);
        EpgService epgService = App.instance.getEpgService();
        StreamLoadCallback callback = new StreamLoadCallback(this, 2);
        EpgApi api = epgService.api;
        AppSession session = epgService.session;
        api.getEpg(session.username, session.password, this.streamId, null)
                .enqueue(new EpgCallback(epgService, callback, 2));
    }
}
