/*
 * Base of the app's screens: a loading spinner laid over the content (shown or hidden on the main
 * thread whatever thread asks, as network answers hide it from theirs), toast messages, the state
 * and keyboard helpers the callbacks use, the back hook, and the event hooks that screens override.
 * A ReceiverHandler of kind 0 turns the app's broadcasts (catalogue loaded per type, favourites
 * changed) into those hooks; the history hooks run when the screen comes back, since history
 * changes while another screen (the player) is on top.
 */
package app.ui.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.base.AppCompatBaseActivity;
import app.receivers.ReceiverCompat;
import app.receivers.ReceiverHandler;

public abstract class BaseActivity extends AppCompatBaseActivity {
    private ProgressBar loadingView;
    private final ReceiverHandler eventReceiver = new ReceiverHandler(0, this, false);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter filter = new IntentFilter();
        for (String action : ReceiverHandler.EVENT_ACTIONS) {
            filter.addAction(action);
        }
        ReceiverCompat.registerReceiver(this, eventReceiver, filter);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        onVodHistoryChanged(getIntent());
        onSeriesHistoryChanged(getIntent());
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(eventReceiver);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onIntentUpdate(intent);
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /** Shows or hides a spinner centred over the content. */
    public void showLoading(boolean show) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> showLoading(show));
            return;
        }
        if (loadingView == null || loadingView.getParent() == null) {
            if (!show) {
                return;
            }
            loadingView = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        loadingView.bringToFront();
    }

    public void showMessage(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /** False once the screen is finishing or destroyed, so late results leave it alone. */
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    public void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Back hook: true when the screen handled the key itself. */
    public boolean handleBackPressed() {
        return false;
    }

    public void onIntentUpdate(Intent intent) {
    }

    public void clearCounts() {
    }

    public void onLiveUpdate(Intent intent) {
    }

    public void onVodUpdate(Intent intent) {
    }

    public void onSeriesUpdate(Intent intent) {
    }

    public void onStreamsLoaded(Intent intent) {
    }

    public void onFavoritesChanged(Intent intent) {
    }

    public void onVodHistoryChanged(Intent intent) {
    }

    public void onSeriesHistoryChanged(Intent intent) {
    }

    public void onBroadcastReceived(Intent intent) {
    }
}
