/*
 * Collects a new playlist either as server name plus username and password or as a single URL,
 * with a tab pair choosing which fields are shown. It also displays a QR code for the device's web
 * panel URL, built from the server URL and panel token, next to the device id and PIN so a
 * playlist can be added from another device. Each input's editor action and the paste, add and
 * open-panel buttons go to listener objects told apart by a numeric selector. onTabClick keeps
 * loginMode in step with the visible fields, and onCreate ends by clicking the account tab so the
 * form starts in account mode.
 */
package com.telretro.app.activity;

import app.listeners.AccountInfoActivity;
import app.listeners.PlaylistAddClickListener;
import app.listeners.PlaylistAddEditorActionListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telretro.app.App;
import com.telretro.app.R;

import util.CredentialParser;

public class PlaylistAddActivity extends AccountInfoActivity
{
    public static final int DEFAULT_FLAG = 0;

    public EditText serverNameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public TextView accountTab;
    public TextView urlTab;
    public EditText urlInput;
    /**
     * Holds "account" or "url" once a tab has been chosen; it stays empty until the first tab
     * click.
     */
    public String loginMode = "";

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_add);
        accountTab = findViewById(R.id.tabAccount);
        urlTab = findViewById(R.id.tabUrl);
        serverNameInput = findViewById(R.id.txtServerName);
        serverNameInput.setOnEditorActionListener(new PlaylistAddEditorActionListener(this, 0));
        usernameInput = findViewById(R.id.txtUserName);
        usernameInput.setOnEditorActionListener(new PlaylistAddEditorActionListener(this, 1));
        passwordInput = findViewById(R.id.txtPassword);
        passwordInput.setOnEditorActionListener(new PlaylistAddEditorActionListener(this, 2));
        urlInput = findViewById(R.id.txtUrl);
        urlInput.setOnEditorActionListener(new PlaylistAddEditorActionListener(this, 3));

        // The panel address is the configured server URL with "?pin=" and the panel token
        // appended, and the QR code encodes exactly that string.
        String panelUrl = App.instance.loginResponse.getServerUrl() + "?pin=" + App.instance.loginResponse.getPanelToken();
        Bitmap qrCode = CredentialParser.createQrBitmap(panelUrl);
        ImageView qrImage = findViewById(R.id.imgQr);
        qrImage.setImageBitmap(qrCode);

        findViewById(R.id.btnOpenPanel).setOnClickListener(new PlaylistAddClickListener(this, 0));
        ((TextView) findViewById(R.id.txtDeviceId)).setText(App.instance.loginResponse.getDeviceId());
        ((TextView) findViewById(R.id.txtDevicePin)).setText(App.instance.loginResponse.getDevicePin());

        findViewById(R.id.btnPaste).setOnClickListener(new PlaylistAddClickListener(this, 1));
        findViewById(R.id.btnAdd).setOnClickListener(new PlaylistAddClickListener(this, 2));
        // performClick runs the tab's click handling, so the form opens on the account tab when
        // that click reaches onTabClick.
        accountTab.performClick();

    }

    public void onTabClick(View view)
    {
        // Both tabs are cleared before the tapped one is selected, so at most one tab shows as
        // selected.
        this.accountTab.setSelected(false);
        this.urlTab.setSelected(false);
        view.setSelected(true);
        int accountTabId = this.accountTab.getId();
        // Tabs are matched by view id; a view that is neither tab gets selected but leaves the
        // fields and loginMode unchanged.
        if (view.getId() == accountTabId)
        {
            this.usernameInput.setVisibility(View.VISIBLE);
            this.passwordInput.setVisibility(View.VISIBLE);
            this.loginMode = "account";
        }
        else if (view.getId() == this.urlTab.getId())
        {
            // URL mode hides the credential fields entirely (GONE), so they take no space in the
            // layout.
            this.usernameInput.setVisibility(View.GONE);
            this.passwordInput.setVisibility(View.GONE);
            this.loginMode = "url";
        }
    }

}
