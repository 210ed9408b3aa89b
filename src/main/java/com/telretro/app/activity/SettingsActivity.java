/*
 * Builds a fixed grid of settings sections, each a SettingsItem with a key, an icon and a label,
 * shown through a ChannelList adapter. Taps go to ItemClickDispatcher with tag 9.
 */
package com.telretro.app.activity;

import app.listeners.AccountInfoActivity;
import app.listeners.ItemClickDispatcher;
import app.listeners.TaskRunnable;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.GridView;

import app.ui.adapter.ChannelList;
import app.ui.adapter.SettingsItem;

import com.telretro.app.R;

import java.util.ArrayList;

public class SettingsActivity extends AccountInfoActivity {

    public static final int DEFAULT_FLAG = 0;
    public GridView sectionsGrid;

    @Override
    public final String getScreenTitle() {
        // The title comes from string resources.
        return this.getString(R.string.settings);
    }

    /** Shows a settings section beside the grid, in place of the previous one. */
    public final void openSection(Fragment section) {
        getFragmentManager().beginTransaction().replace(R.id.layoutSection, section).commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings_2);
        GridView sectionsGridView = this.findViewById(R.id.gridSections);
        this.sectionsGrid = sectionsGridView;
        sectionsGridView.setOnItemClickListener(new ItemClickDispatcher(this, 9));
        ArrayList itemList = new ArrayList();
        // The order added here is the order on screen. Some labels come from string resources and
        // others are literal text, so only the former follow the chosen language.
        itemList.add(new SettingsItem("account", R.drawable.ic_account_circle, getString(R.string.account_info)));
        itemList.add(new SettingsItem("parent_lock", R.drawable.ic_lock, getString(R.string.parent_lock)));
        itemList.add(new SettingsItem("subscription", R.drawable.ic_credit, getString(R.string.subscription)));
        itemList.add(new SettingsItem("general", R.drawable.ic_general, "General Settings"));
        itemList.add(new SettingsItem("language", R.drawable.ic_language_2, getString(R.string.select_language)));
        itemList.add(new SettingsItem("sort_and_hide", R.drawable.ic_category, "Sort And Hide"));
        itemList.add(new SettingsItem("clear_history", R.drawable.ic_history, "Clear History"));
        itemList.add(new SettingsItem("feedback", R.drawable.ic_feedback, getString(R.string.feedback)));
        // The adapter is set before TaskRunnable 4 is posted with a 100 ms delay, so the grid
        // already has its items when that task runs.
        if (this.sectionsGrid != null) {
            ChannelList itemAdapter = new ChannelList(this, itemList);
            this.sectionsGrid.setAdapter(itemAdapter);
            this.sectionsGrid.postDelayed(new TaskRunnable(4, this), 100L);
        }
    }
}
