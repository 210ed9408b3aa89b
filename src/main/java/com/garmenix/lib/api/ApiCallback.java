/*
 * Routes the outcome of each asynchronous API request back to the screen or listener that started
 * it. An instance pairs an ApiClient with a target object and an integer kind, and each callback
 * method switches on kind to decide how to cast the target and what to do with the body or error.
 * As a SessionCallback it also finishes client setup: it stores the new session and a service
 * built from that session's Retrofit instance, then passes the session on. Retrofit results arrive
 * through the Call/Response overloads. The OkHttp overloads handle a raw call whose JSON body is
 * parsed by hand into a list for the subtitles screen.
 */
package com.garmenix.lib.api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.api.CategoryLoadListener;
import app.listeners.PlaylistsCallback;
import app.listeners.ServerSwitchTask;
import app.misc.FavoriteStore;
import app.settings.SettingsStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmenix.lib.api.model.Server;
import com.garmenix.lib.api.model.WhiteLabelBg;
import com.garmenix.lib.api.model.response.FlowResponse;
import com.garmenix.lib.api.model.response.LoginResponse;
import com.telretro.app.App;
import com.telretro.app.SplashActivity;
import com.telretro.app.activity.AppUpdateActivity;
import com.telretro.app.activity.PlayerSubtitlesActivity;
import com.telretro.app.activity.PlaylistAddActivity;
import com.telretro.app.activity.PlaylistsActivity;
import com.telretro.app.activity.WhiteLabelActivity;
import com.telretro.app.activity.subscription.LoginActivity;
import com.telretro.app.activity.subscription.SubscriptionExpiredActivity;

import data.FavoriteCallback;

import app.ui.dialog.CategoryLoadCallback;

import io.socket.client.IO;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.HashMap;
import java.util.List;

import listeners.GoogleLoginListener;
import listeners.SocketListener;

import okhttp3.Callback;

import util.CredentialParser;

import retrofit2.Call;
import retrofit2.Response;

import session.ApiSession;
import session.SessionCallback;

import tasks.ResultRunnable;

import ua.BaseApplication;

// Shared callback for Retrofit, OkHttp and session setup; kind selects which request is being handled.
public final class ApiCallback implements Callback, retrofit2.Callback, SessionCallback {
    /**
     * Selects the request being handled. Each branch casts target to a different type, for example
     * kind 4 expects a ServerSwitchTask and kind 18 an app.listeners.ApiCallback wrapping a
     * SplashActivity, so a caller passing the wrong kind fails with ClassCastException.
     */
    public final int kind;
    /**
     * Client whose baseUrl is hidden in error text and which receives the session and service in
     * onSessionReady.
     */
    public final ApiClient client;
    /**
     * Receiver of the result; its real type depends on kind and is cast without any check.
     */
    public final Object target;

    public ApiCallback(ApiClient client, Object target, int kind) {
        this.kind     = kind;
        this.client   = client;
        this.target   = target;
    }

    /**
     * Session failures skip the kind switch and go straight to the target, which must implement
     * SessionCallback whenever this object is used for session setup.
     */
    @Override
    public void onSessionError(Exception exception) {
        ((SessionCallback) this.target).onSessionError(exception);
    }

    @Override
    public void onSessionReady(ApiSession session) {
        // The client is updated before the target is told. Code in the target's onSessionReady can
        // therefore already use client.service, and later withSession calls see both fields set
        // and reuse them.
        ApiClient self = client;
        self.session = session;
        // Creating the service from the session's Retrofit instance binds every ApiService
        // endpoint to that instance's base URL and HTTP client.
        self.service = session.retrofit.create(ApiService.class);
        // The user agent goes into a static field on ApiSession, so it is shared by all sessions
        // rather than kept per session.
        ApiSession.userAgent = self.userAgent;
        ((SessionCallback) target).onSessionReady(self.session);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Reached when no HTTP response arrived at all. Each branch first masks the throwable's
        // message with the client's base URL and host.
        switch (this.kind) {
            case 1:
                // Kind 1 (white-label background) only builds the masked error; the background
                // view keeps whatever image it already had.
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 2: {
                // Playlist add screen: the masked message is shown on the activity wrapped by the
                // app.listeners.ApiCallback, then the progress indicator is hidden.
                app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
                Throwable error = new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                ((PlaylistAddActivity) callback.target).showMessage(error.getMessage());
                callback.onHideProgress();
                return;
            }
            case 3: {
                // Playlist action: the error is shown on the callback's own activity field instead
                // of a cast target.
                PlaylistsCallback callback = (PlaylistsCallback) this.target;
                Throwable error = new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                callback.activity.showMessage(error.getMessage());
                callback.onHideProgress();
                return;
            }
            case 4: {
                // Playlists screen: the error goes to the callback's activity, which must be a
                // PlaylistsActivity.
                ServerSwitchTask callback = (ServerSwitchTask) this.target;
                Throwable error = new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                ((PlaylistsActivity) callback.owner).showMessage(error.getMessage());
                callback.onHideProgress();
                return;
            }
            // Kinds 5 to 14 and 16 are background loads and updates with no progress indicator; on
            // failure they only build the masked message.
            case 5:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 6:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 7:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 8:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 10:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 11:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 12:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 13:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 14:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 15: {
                // Device-flow start: onError receives 0 as the code because a transport failure
                // has no HTTP status.
                app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
                callback.onError(0, new Throwable(ApiClient.maskHost(this.client, t.getMessage())));
                callback.onHideProgress();
                return;
            }
            case 16:
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                return;
            case 17: {
                // Category order save: the progress indicator is cleared and the dialog stays
                // open.
                CategoryLoadCallback callback = (CategoryLoadCallback) this.target;
                new Throwable(ApiClient.maskHost(this.client, t.getMessage()));
                callback.onHideProgress();
                return;
            }
            case 18:
                ((app.listeners.ApiCallback) this.target).onError(0, new Throwable(ApiClient.maskHost(this.client, t.getMessage())));
                return;
            default: {
                // All remaining kinds, including the product list that onResponse's default branch
                // handles, are treated as an app.listeners.ApiCallback: error with code 0, then progress
                // hidden.
                app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
                callback.onError(0, new Throwable(ApiClient.maskHost(this.client, t.getMessage())));
                callback.onHideProgress();
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Runs whenever the server answered, whether or not with a 2xx status. Each branch checks
        // isSuccessful() and otherwise turns the error body into readable text with
        // parseErrorMessage.
        switch (this.kind) {
            case 1: {
                app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
                if (response.isSuccessful()) {
                    WhiteLabelBg background;
                    try {
                        // A body of another type throws ClassCastException here, and the branch
                        // returns early without touching the view.
                        background = (WhiteLabelBg) response.body();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        // The background arrives as Base64 text. Any decoding or bitmap error is
                        // swallowed below, leaving the previous background in place.
                        byte[] bytes = Base64.decode(background.getContent(), Base64.DEFAULT);
                        // decodeByteArray returns null for bytes that are not an image, in which
                        // case setImageBitmap clears the view instead of throwing.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        ((WhiteLabelActivity) callback.target).backgroundView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 2: {
                app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
                PlaylistAddActivity playListActivity = (PlaylistAddActivity) callback.target;
                if (response.isSuccessful()) {
                    try {
                        // A successful add closes the add screen; the parsed body is not
                        // inspected.
                        playListActivity.finish();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else {
                    response.code();
                    playListActivity.showMessage(new Throwable
                            (ApiClient.parseErrorMessage(this.client, response.errorBody())).getMessage());
                }
                // Progress is hidden on both outcomes; in the success path this comes after
                // finish().
                callback.onHideProgress();
                return;
            }
            case 3: {
                PlaylistsCallback callback = (PlaylistsCallback) this.target;
                if (response.isSuccessful()) {
                    try {
                        // onSuccess is wrapped so an exception thrown by the listener is printed
                        // instead of escaping the Retrofit callback.
                        callback.reloadPlaylists();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    response.code();
                    Throwable th = new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                    callback.activity.showMessage(th.getMessage());
                }
                callback.onHideProgress();
                return;
            }
            case 4: {
                ServerSwitchTask playlistsCallback = (ServerSwitchTask) this.target;
                if (response.isSuccessful()) {
                    try {
                        // The Server returned by the request is handed to switchServer.
                        playlistsCallback.switchServer((Server) response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    response.code();
                    Throwable th = new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                    ((PlaylistsActivity) playlistsCallback.owner).showMessage(th.getMessage());
                }
                playlistsCallback.onHideProgress();
                return;
            }
            case 5: {
                CategoryLoadListener listener = (CategoryLoadListener) this.target;
                if (response.isSuccessful()) {
                    try {
                        // The element type is fixed by the ApiService method that made the call;
                        // here the body is passed on as a raw, unchecked List.
                        listener.onListLoaded((List) response.body());
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 6: {
                CategoryLoadListener listener = (CategoryLoadListener) this.target;
                if (response.isSuccessful()) {
                    try {
                        // The body is passed on as a raw HashMap; its key and value types come
                        // from the ApiService method that was called.
                        listener.onMapLoaded((HashMap) response.body());
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 7: {
                ServerSwitchTask playlistsCallback = (ServerSwitchTask) this.target;
                if (response.isSuccessful()) {
                    try {
                        // The favorites map goes to the ServerSwitchTask through
                        // loadSeriesFavorites.
                        playlistsCallback.loadSeriesFavorites((HashMap) response.body());
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 8: {
                // Kinds 8, 10 and 11 share one pattern after a favorite change. They broadcast
                // ACTION_FAVORITE_UPDATE through the store's primary object, which must be the
                // App, then reload the streams of one type (LIVE, VOD or SERIES) with a null
                // second argument.
                FavoriteCallback callback = (FavoriteCallback) this.target;
                if (response.isSuccessful()) {
                    try {
                        FavoriteStore fav = callback.store;
                        ((App) fav.primary).sendBroadcast(new Intent("ACTION_FAVORITE_UPDATE"));
                        fav.loadFavorites("LIVE", null);
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 10: {
                FavoriteCallback callback = (FavoriteCallback) this.target;
                if (response.isSuccessful()) {
                    try {
                        FavoriteStore fav = callback.store;
                        ((App) fav.primary).sendBroadcast(new Intent("ACTION_FAVORITE_UPDATE"));
                        fav.loadFavorites("VOD", null);
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 11: {
                FavoriteCallback callback = (FavoriteCallback) this.target;
                if (response.isSuccessful()) {
                    try {
                        FavoriteStore favs = callback.store;
                        ((App) favs.primary).sendBroadcast(new Intent("ACTION_FAVORITE_UPDATE"));
                        favs.loadFavorites("SERIES", null);
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 12: {
                // Kinds 12 to 14 only signal success to a CategoryLoadListener (13 through
                // onCompleted); a listener exception is wrapped and dropped.
                CategoryLoadListener listener = (CategoryLoadListener) this.target;
                if (response.isSuccessful()) {
                    try {
                        listener.onSuccess();
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 13: {
                CategoryLoadListener listener = (CategoryLoadListener) this.target;
                if (response.isSuccessful()) {
                    try {
                        listener.onCompleted();
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 14: {
                CategoryLoadListener listener = (CategoryLoadListener) this.target;
                if (response.isSuccessful()) {
                    try {
                        listener.onSuccess();
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 15: {
                app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
                if (response.isSuccessful()) {
                    FlowResponse flowResponse = (FlowResponse) response.body();
                    LoginActivity loginActivity = (LoginActivity) callback.target;
                    // The user code is shown with its dashes removed, so ABCD-EFGH appears as
                    // ABCDEFGH. The dashed original is read again below for the socket.
                    loginActivity.codeText.setText(flowResponse.getUser_code().replace("-", ""));
                    // The QR image encodes the verification URL from the flow response.
                    loginActivity.qrImage.setImageBitmap(CredentialParser.createQrBitmap(flowResponse.getVerification_url()));
                    String userCode = flowResponse.getUser_code();

                    IO.Options options = new IO.Options();
                    // The socket connects with userId set to the dashed user code in its query
                    // string, and polling is listed before websocket as a transport.
                    options.transports = new String[]{"polling", "websocket"};
                    options.query = "userId=" + userCode;
                    // Reconnection is effectively unlimited. Waits start at 1 s, are capped at 5 s
                    // and vary by up to 50% either way, and each connection attempt times out
                    // after 10 s.
                    options.reconnectionAttempts = Integer.MAX_VALUE;
                    options.reconnectionDelay = 1000L;
                    options.reconnectionDelayMax = 5000L;
                    options.randomizationFactor = 0.5;
                    options.timeout = 10000L;

                    String url = App.instance.getApiClient().baseUrl;
                    // A null server URL becomes an empty string so URI.create does not throw a
                    // NullPointerException.
                    if (url == null) url = "";

                    // The socket is stored on the LoginActivity; nothing in this class disconnects
                    // it.
                    loginActivity.loginPoller = IO.socket(URI.create(url), options);

                    // Handlers are registered before connect() so no early event is missed.
                    // googleLogin events go to a GoogleLoginListener bound to the activity.
                    loginActivity.loginPoller.on("connect", new SocketListener(2));
                    loginActivity.loginPoller.on("error", new SocketListener(3));
                    loginActivity.loginPoller.on("googleLogin", new GoogleLoginListener(loginActivity, 1));

                    loginActivity.loginPoller.connect();
                } else {
                    // A non-2xx answer reaches onError with the server's real HTTP status, unlike
                    // the 0 used in onFailure.
                    int code3 = response.code();
                    callback.onError(code3, new Throwable
                              (ApiClient.parseErrorMessage(this.client, response.errorBody())));
                }
                callback.onHideProgress();
                return;
            }
            case 16: {
                app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
                if (response.isSuccessful()) {
                    try {
                        // The body map goes to updateResumeButton, and any exception it throws is
                        // wrapped and dropped.
                        callback.updateResumeButton((HashMap) response.body());
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                return;
            }
            case 17: {
                CategoryLoadCallback callback = (CategoryLoadCallback) this.target;
                if (response.isSuccessful()) {
                    try {
                        // The order-update broadcast is sent while the dialog is still alive,
                        // before finish() closes it.
                        callback.dialog.sendBroadcast(new Intent("BROADCAST_ACTION_CATEGORY_ORDER_UPDATE"));
                        callback.dialog.finish();
                    } catch (Exception e) {
                        new Throwable(e);
                    }
                } else {
                    response.code();
                    new Throwable(ApiClient.parseErrorMessage(this.client, response.errorBody()));
                }
                callback.onHideProgress();
                return;
            }
            case 18: {
                app.listeners.ApiCallback dVar3 = (app.listeners.ApiCallback) this.target;
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = (LoginResponse) response.body();
                    SplashActivity splashActivity = (SplashActivity) dVar3.target;
                    SettingsStore preferences = App.instance.getSettings();
                    String jwtToken = loginResponse.getJwtToken();
                    // The JWT is saved under KEY_TOKEN with apply(). Later reads of these
                    // preferences see it at once, although the disk write happens asynchronously.
                    preferences.preferences.edit().putString("KEY_TOKEN", jwtToken).apply();
                    // The app-wide state now holds this login response, and any session cached
                    // earlier is dropped.
                    BaseApplication state = App.instance;
                    state.loginResponse = loginResponse;
                    state.cachedSession = null;
                    // An optional update that has not been checked yet is handled first. Otherwise
                    // a non-blank package id on an unexpired account proceeds to navigateNext.
                    // Anything else, for example a packageId of only spaces or expired set to
                    // true, opens the expired screen and closes the splash.
                    if (!state.isUpdateChecked() && loginResponse.getOptionalUpdateExists()) {
                        Intent intent2 = new Intent(splashActivity, AppUpdateActivity.class);
                        intent2.putExtra("URL", loginResponse.getUpdateUrl());
                        // The update screen is launched through updateLauncher, and the splash is
                        // not finished here.
                        splashActivity.updateLauncher.M(intent2);
                    } else if (loginResponse.getPackageId() != null && !loginResponse.getPackageId().trim().isEmpty()
                            && !loginResponse.getExpired()) {
                        splashActivity.navigateNext();
                    } else {
                        Intent intent = new Intent(splashActivity, SubscriptionExpiredActivity.class);
                        splashActivity.startActivity(intent);
                        splashActivity.finish();
                    }
                } else {
                    // Failure passes the HTTP status to onError; progress is not hidden on either
                    // path of this kind.
                    int code2 = response.code();
                    dVar3.onError(code2, new Throwable
                            (ApiClient.parseErrorMessage(this.client, response.errorBody())));
                }
                return;
            }
            default: {
                // Any other kind delivers the product list to showSubscriptionProducts, then hides
                // progress on both outcomes.
                app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
                if (response.isSuccessful()) {
                    try {
                        callback.showSubscriptionProducts((List) response.body());
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                } else {
                    int code4 = response.code();
                    callback.onError(code4, new Throwable
                              (ApiClient.parseErrorMessage(this.client, response.errorBody())));
                }
                callback.onHideProgress();
                return;
            }
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        // OkHttp overload: a failed raw call only builds a masked message and hides the progress
        // indicator.
        app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
        new Throwable(ApiClient.maskHost(this.client, iOException.getMessage()));
        callback.onHideProgress();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // OkHttp calls this off the main thread, so the parsed list is posted to the activity's UI
        // thread rather than applied here.
        app.listeners.ApiCallback callback = (app.listeners.ApiCallback) this.target;
        if (response.isSuccessful()) {
            try {
                Gson parser = new Gson();
                Type type = new SubtitleListType().getType();
                // string() reads the whole body and can be consumed only once. The Type from
                // SubtitleListType tells the parser what list to build, and a read or parse error
                // lands in the catch and is masked.
                List list = (List) parser.fromJson(response.body().string(), TypeToken.get(type));
                ((PlayerSubtitlesActivity) callback.target).runOnUiThread(new ResultRunnable(callback, 4, list));
            } catch (Exception e) {
                response.code();
                new Throwable(ApiClient.maskHost(this.client, e.getMessage()));
            }
        } else {
            response.code();
            new Throwable(ApiClient.parseErrorMessage(this.client, response.body()));
        }
        // Progress is hidden on every path, possibly before the UI thread has run the posted list.
        callback.onHideProgress();
    }
}
