/*
 * Presents a titled single-pick list built from an ordered key/label map. createIntent flattens
 * the map into parallel key and value arrays inside the Intent. onCreate reads them back and hands
 * them to ItemListAdapter with the preselected key. It also gives the same arrays to
 * ItemPickListener, so a tapped row position can be mapped back to its key and label.
 */
package com.telretro.app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import insets.WindowInsetsListener;

import c.q_2;

import com.telretro.app.App;
import com.telretro.app.R;

import app.ui.dialog.ItemListAdapter;
import app.ui.dialog.ItemPickListener;

import java.util.LinkedHashMap;

import p0.c0_2;

import app.ui.base.BaseActivity;

public class ItemListDialog extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    /**
     * Copy of the TAG extra, or null if the caller passed none.
     */
    public String tag;
    public ItemListAdapter adapter;

    public static Intent createIntent(
            String inTag, String inCaption, LinkedHashMap<String,String> inMap, String inSelected) {
        Intent intent = new Intent(App.instance, ItemListDialog.class);
        intent.putExtra("TAG", inTag);
        intent.putExtra("CAPTION", inCaption);
        // Both arrays come from the same LinkedHashMap, so index i of the keys always matches
        // index i of the values, in insertion order. For example, {"a":"A","b":"B"} gives
        // ["a","b"] and ["A","B"].
        String[] listKeys = inMap.keySet().toArray(new String[] {});
        String[] listValues = inMap.values().toArray(new String[] {});
        intent.putExtra("LIST_KEYS", listKeys);
        intent.putExtra("LIST_VALUES", listValues);
        intent.putExtra("SELECTED_KEY", inSelected);
        return intent;
    }

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        q_2.a(this);
        setContentView(R.layout.dialog_item_list);
        View mainLayout = findViewById(R.id.main);
        c0_2.u(mainLayout, new WindowInsetsListener(24));
        TextView titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setText(getIntent().getStringExtra("CAPTION"));
        tag = getIntent().getStringExtra("TAG");
        // SELECTED_KEY may be null, and it is passed to the adapter unchanged.
        String selectedKey = getIntent().getStringExtra("SELECTED_KEY");
        String[] itemKeyArray = getIntent().getStringArrayExtra("LIST_KEYS");
        String[] itemNameArray = getIntent().getStringArrayExtra("LIST_VALUES");
        adapter = new ItemListAdapter(this,
                itemNameArray,itemNameArray,itemKeyArray, selectedKey);
        ListView listView = (ListView) findViewById(R.id.lstOptions);
        listView.setOnItemClickListener(new ItemPickListener(this, itemKeyArray, itemNameArray));
        listView.setAdapter(adapter);
    }
}
