/*
 * Shows a screen listing languages. onCreate calls the base setup and q_2.a, inflates the layout
 * and attaches a WindowInsetsListener to the main view. It then gives the list a LanguageAdapter and
 * routes item clicks through ItemClickDispatcher.
 */
package com.telretro.app.activity;

import insets.WindowInsetsListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import c.q_2;

import app.ui.adapter.LanguageAdapter;

import app.listeners.ItemClickDispatcher;

import com.telretro.app.R;

import h.h_2;

import p0.c0_2;

public class LanguageSelectActivity extends h_2 {

    public static final int DEFAULT_LANGUAGE_MODE = 0;
    public ListView languageList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q_2.a(this);
        setContentView(R.layout.activity_language_select);
        View mainView = findViewById(R.id.main);
        WindowInsetsListener insetsListener = new WindowInsetsListener(3);
        c0_2.u(mainView, insetsListener);
        languageList = findViewById(R.id.listLanguage);
        LanguageAdapter adapter = new LanguageAdapter(this);
        // The click listener is set before the adapter. Code 4 is the value this dispatcher
        // receives for this list.
        languageList.setOnItemClickListener(new ItemClickDispatcher(this, 4));
        languageList.setAdapter(adapter);
    }
}
