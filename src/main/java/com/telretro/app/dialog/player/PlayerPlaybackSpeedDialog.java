/*
 * Shows a fixed list of playback speeds from 0.25 to 3.0 in the same left-docked, full-height
 * transparent panel. A SingleChoiceAdapter renders the rows, and an ItemClickDispatcher bound to
 * this activity receives taps.
 */
package com.telretro.app.dialog.player;

import app.listeners.ItemClickDispatcher;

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

public class PlayerPlaybackSpeedDialog extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public SingleChoiceAdapter adapter;

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        setContentView(R.layout.dialog_item_list);
        Window window = getWindow();
        // The attributes are changed on the returned object and reapplied with setAttributes.
        // Gravity START with x set to 0 pins the panel to the left edge, and MATCH_PARENT height
        // makes it span the screen vertically.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            params.x = 0;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setText("Playback Speed");
        // Rows run from slowest to fastest. The 1x speed is labelled "Normal" at index 2 rather
        // than as a number.
        ArrayList<String> list = new ArrayList<>();
        list.add("0.25");
        list.add("0.5");
        list.add("Normal");
        list.add("1.25");
        list.add("1.5");
        list.add("2.0");
        list.add("2.5");
        list.add("3.0");
        // The same list is passed in both positions, and the last argument is 1, where the
        // aspect-ratio dialog passes 0.
        this.adapter = new SingleChoiceAdapter(this, list, list, 1);
        ListView listView = (ListView) findViewById(R.id.lstOptions);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 12));
        listView.setAdapter(adapter);
    }
}
