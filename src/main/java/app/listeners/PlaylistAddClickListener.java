/*
 * Handles the add-playlist screen's buttons: kind 0 opens a panel URL in an app chooser, kind 1
 * fills the inputs from clipboard text, and any other kind validates the form and submits a new
 * server. Kind 1 and the default both depend on the activity's loginMode: "url" means one combined
 * line split by CredentialParser, and "account" means separate URL, username and password fields.
 * After the credentials are read, checks stop at the first failure; a valid form shows progress
 * and enqueues a ServerTask whose outcome reaches an ApiCallback of kind 2.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.tasks.ServerTask;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.Server;
import com.telretro.app.App;
import com.telretro.app.activity.PlaylistAddActivity;

import util.CredentialParser;
import validation.UrlValidator;

public final class PlaylistAddClickListener implements View.OnClickListener {

    public final int kind;

    public final PlaylistAddActivity activity;

    public PlaylistAddClickListener(PlaylistAddActivity playlistAddActivity, int kind) {
        this.kind = kind;
        this.activity = playlistAddActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String username;
        String url;
        String password;
        PlaylistAddActivity playlistAddActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The panel URL appends the configured panel token to the server URL as a pin
                // query parameter.
                String panelUrl = App.instance.loginResponse.getServerUrl() + "?pin=" + App.instance.loginResponse.getPanelToken();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(panelUrl));
                playlistAddActivity.startActivity(Intent.createChooser(intent, "Open with"));
                return;
            case 1:
                ClipboardManager clipboardManager = (ClipboardManager) playlistAddActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Each missing piece along the clipboard path (no manager, no clip, no items, no
                // text) ends the click silently.
                if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null && primaryClip.getItemCount() != 0) {
                        CharSequence text = primaryClip.getItemAt(0).getText();
                        if (text != null) {
                            try {
                                // Only a parse yielding at least three parts is used, in the order
                                // URL, username, password. Fewer parts, or a parse exception,
                                // leaves the inputs unchanged.
                                String[] parts = CredentialParser.parse(text.toString());
                                if (parts.length >= 3) {
                                    String mode = playlistAddActivity.loginMode;
                                    // Outside url mode, including a null mode, the parts fill the
                                    // three fields. In url mode, the whole clipboard text goes
                                    // into the URL field with "https:" replaced by "http:".
                                    if (mode == null || !mode.equals("url")) {
                                        playlistAddActivity.urlInput.setText(parts[0]);
                                        playlistAddActivity.usernameInput.setText(parts[1]);
                                        playlistAddActivity.passwordInput.setText(parts[2]);
                                        return;
                                    } else {
                                        playlistAddActivity.urlInput.setText(text.toString().replace("https:", "http:"));
                                        return;
                                    }
                                }
                                return;
                            } catch (Exception ignored) {
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!UrlValidator.isValid(playlistAddActivity.urlInput.getText().toString())) {
                    playlistAddActivity.showMessage("invalid url");
                }
                try {
                    String mode = playlistAddActivity.loginMode;
                    // Hash codes of "account" and "url"
                    int hashCode = mode.hashCode();
                    // The hash comparison narrows the mode before equals confirms it. An unmatched
                    // mode leaves all three values empty, which the checks below then reject with
                    // the username message.
                    if (hashCode != -1177318867) {
                        if (hashCode != 116079 || !mode.equals("url")) {
                            url = "";
                            password = url;
                            username = password;
                        } else {
                            // In url mode, all three values come from the single URL input. A
                            // parse giving fewer than three parts throws an index exception, which
                            // the catch below turns into empty values.
                            String[] parts = CredentialParser.parse(playlistAddActivity.urlInput.getText().toString());
                            url = parts[0];
                            username = parts[1];
                            password = parts[2];
                        }
                    } else if (!mode.equals("account")) {
                        url = "";
                        password = url;
                        username = password;
                    } else {
                        username = playlistAddActivity.usernameInput.getText().toString();
                        password = playlistAddActivity.passwordInput.getText().toString();
                        url = playlistAddActivity.urlInput.getText().toString();
                    }
                } catch (Exception ignored) {
                    username = "";
                    password = username;
                    url = password;
                }
                // Checks run in the order name, username, password, URL, then URL format. For
                // example, an empty username with a valid URL shows only the username message.
                if (playlistAddActivity.serverNameInput.getText() == null || playlistAddActivity.serverNameInput.getText().toString().trim().isEmpty()) {
                    playlistAddActivity.showMessage("Please enter playlist name");
                    return;
                }
                if (username == null || username.trim().isEmpty()) {
                    playlistAddActivity.showMessage("Please enter playlist username");
                    return;
                }
                if (password == null || password.trim().isEmpty()) {
                    playlistAddActivity.showMessage("Please enter playlist password");
                    return;
                }
                if (url == null || url.trim().isEmpty()) {
                    playlistAddActivity.showMessage("Please enter playlist url");
                    return;
                } else if (!UrlValidator.isValid(url)) {
                    playlistAddActivity.showMessage("invalid url");
                    return;
                } else {
                    playlistAddActivity.showLoading(true);
                    // The server name is passed untrimmed; trimming above is used only to test for
                    // emptiness.
                    Server server = new Server(playlistAddActivity.serverNameInput.getText().toString(), url, username, password);
                    ApiClient apiClient = App.instance.getApiClient();
                    ApiCallback apiCallback = new ApiCallback(2, playlistAddActivity);
                    // The request is queued on the shared API client as a ServerTask with code 6,
                    // with an ApiCallback of kind 2 bound to this activity.
                    apiClient.withSession(new ServerTask(apiClient, server, apiCallback, 6));
                    return;
                }
        }
    }
}
