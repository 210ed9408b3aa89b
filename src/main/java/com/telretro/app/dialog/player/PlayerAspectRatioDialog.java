/*
 * Offers a fixed choice of screen ratio modes in a transparent panel docked to the left edge at
 * full height. Each option is a key/label pair kept in insertion order and passed as map entries
 * to SingleChoiceAdapter. Row taps go to an ItemClickDispatcher bound to this activity.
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
import java.util.LinkedHashMap;
import java.util.Map.Entry;

import playback.SingleChoiceAdapter;

import app.ui.base.BaseActivity;

public class PlayerAspectRatioDialog extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public SingleChoiceAdapter adapter;

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        setContentView(R.layout.dialog_item_list);
        Window window = getWindow();
        // The attributes are edited on the object from getAttributes and then written back with
        // setAttributes, which is what applies them to the window. Setting x to 0 keeps the panel
        // flush against the START edge chosen by gravity.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            params.x = 0;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setText(getString(R.string.screen_ratio));
        // A LinkedHashMap keeps insertion order, so rows show Full and Original first, then the
        // ratios from narrowest 5:4 (1.25) to widest 3:1 (3.0).
        LinkedHashMap<String, String> options = new LinkedHashMap<>();
        options.put("full", "Full");
        options.put("original", "Original");
        options.put("5_4", "5:4");
        options.put("4_3", "4:3");
        options.put("3_2", "3:2");
        options.put("16_9", "16:9");
        options.put("21_9", "21:9");
        options.put("3_1", "3:1");
        // The entries are copied into an ArrayList so the adapter can address them by row
        // position.
        ArrayList<Entry<String, String>> list = new ArrayList<>(options.entrySet());
        this.adapter = new SingleChoiceAdapter(this, list, list, 0);
        ListView listView = (ListView) findViewById(R.id.lstOptions);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 10));
        listView.setAdapter(adapter);
    }
}
