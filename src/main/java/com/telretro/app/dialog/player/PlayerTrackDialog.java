/*
 * Lists tracks supplied by the caller under a caller-chosen title, in the same left-docked,
 * full-height panel. launch packs the title and the track list into the Intent. onCreate reads the
 * list back as a Serializable and gives it to SingleChoiceAdapter, and row taps go to an
 * ItemClickDispatcher bound to this activity.
 */
package com.telretro.app.dialog.player;

import app.listeners.ItemClickDispatcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.telretro.app.R;

import java.util.ArrayList;

import playback.SingleChoiceAdapter;

import app.ui.base.BaseActivity;

public class PlayerTrackDialog extends BaseActivity {

    public ArrayList tracks;
    public SingleChoiceAdapter adapter;

    /**
     * inTracks travels as a Serializable extra, so every element must also be Serializable.
     * Otherwise the Intent cannot be marshalled when the activity starts.
     */
    public static void launch(Context inContext, String inTitle, ArrayList inTracks) {
        Intent intent = new Intent(inContext, PlayerTrackDialog.class);
        intent.putExtra("TRACKS", inTracks);
        intent.putExtra("TITLE", inTitle);
        inContext.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        setContentView(R.layout.dialog_item_list);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            params.x = 0;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView titleView = (TextView) findViewById(R.id.txtTitle);
        // The title is shown as given, including null, since it is not checked the way QrDialog
        // checks its extras.
        titleView.setText(getIntent().getStringExtra("TITLE"));
        // Null if the TRACKS extra was not set; the value is handed to the adapter without
        // checking.
        this.tracks = (ArrayList)
                getIntent().getSerializableExtra("TRACKS");
        this.adapter = new SingleChoiceAdapter(this, this, tracks);
        ListView listView = (ListView) findViewById(R.id.lstOptions);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 14));
        listView.setAdapter(adapter);
    }
}
