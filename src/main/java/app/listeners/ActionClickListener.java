/*
 * Dispatches click actions for many unrelated screens from one class: the int mode picks the
 * action and target is cast to the type that action needs, so a mismatched pair throws
 * ClassCastException at click time. Actions include opening player settings with the current audio
 * and video tracks, clearing or masking text fields, toggling a dropdown or an activated state,
 * closing player dialogs and opening settings screens. The player browser cases show cached data
 * when present and otherwise start a load whose callback fills the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telretro.app.App;
import com.telretro.app.activity.LanguageSelectActivity;
import com.telretro.app.activity.PlayerCatchupActivity;
import com.telretro.app.activity.PlayerSettingsActivity;
import com.telretro.app.activity.PlaylistAddActivity;
import com.telretro.app.activity.PlaylistsActivity;
import com.telretro.app.activity.subscription.SubscriptionProductsActivity;
import com.telretro.app.custom.RotatingDrawableImageView;
import com.telretro.app.dialog.player.BrightnessAndVolumeDialog;
import com.telretro.app.dialog.player.EpgDialog;
import com.telretro.app.dialog.player.PlayerChannelBrowserDialog;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;
import com.telretro.app.dialog.player.PlayerVodBrowserDialog;
import app.browser.BrowserCallback;
import app.browser.VodBrowserCallback;
import app.catalog.CatalogLoader;
import app.catalog.StreamRepository;
import app.player.TrackInfo;
import app.settings.LanguageSelectHolder;
import app.settings.SubscriptionHolder;
import app.textfield.AutoCompleteController;
import app.textfield.PasswordFieldHolder;
import app.textfield.PopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("all")
public final class ActionClickListener implements android.view.View.OnClickListener {

    public final int mode;
    /**
     * Its runtime type must match what the chosen mode casts it to.
     */
    public final Object target;

    public ActionClickListener(int mode, Object target) { this.mode=mode; this.target=target; }

    @Override
    public final void onClick(final View v) {

        switch (mode) {
            case 0: {
                PlayerCatchupActivity activity = (PlayerCatchupActivity) target;
                // Tracks are read at click time, so the settings screen sees those of the current
                // playback.
                ArrayList<TrackInfo> audioTracks = activity.mediaView.getAudioTracks();
                ArrayList<TrackInfo> videoTracks = activity.mediaView.getVideoTracks();
                Intent intent = new Intent(App.instance, PlayerSettingsActivity.class);
                intent.putExtra("AUDIO_TRACKS", audioTracks);
                intent.putExtra("VIDEO_TRACKS", videoTracks);
                // Launched through the activity's result launcher rather than startActivity, so
                // the settings screen can send a result back.
                activity.resultLauncher.M(intent);
                return;
            }
            case 1: {
                PlaylistsActivity activity = (PlaylistsActivity) target;
                activity.startActivity(new Intent(App.instance, PlaylistAddActivity.class));
                return;
            }
            case 2: {
                // Clears the existing text in place, then refreshes the icon; with no edit text
                // nothing happens, and a null Editable still refreshes the icon.
                PopupView p = (PopupView)target; EditText eText = p.editText; if (eText != null) { Editable t = eText.getText(); if (t != null) { t.clear(); } p.updateIcon(); }
                return;
            }
            case 3:
                ((AutoCompleteController) target).toggleDropdown();
                return;
            case 4: {
                PasswordFieldHolder holder = (PasswordFieldHolder) target;
                TextView field = holder.editText;
                if (field != null) {
                    // The cursor position is saved first because changing the transformation
                    // method can move the cursor; it is put back after the toggle.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = holder.editText;
                    // Toggle between masked and plain password text
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.editText.setTransformationMethod(null);
                    } else {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd gives -1 when there is no cursor, and then no selection is
                    // restored.
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the toggle so it shows the new masked or plain
                    // state.
                    holder.updateIcon();
                }
                return;
            }
            case 5:
                ((com.google.android.material.datepicker.o_2) target).Q();
                throw null;
            case 6:
                RotatingDrawableImageView.startRotation((RotatingDrawableImageView) target);
                return;
            case 7: {
                TextView textView = (TextView) target;
                // The clicked view's tag holds the toggle state; a missing tag counts as false, so
                // the first click activates. A tag that is not a Boolean throws
                // ClassCastException.
                boolean activated = !(v.getTag() != null && ((Boolean) v.getTag()).booleanValue());
                v.setTag(Boolean.valueOf(activated));
                // The state is applied to the target text view, not to the clicked view v.
                textView.setActivated(activated);
                return;
            }
            case 8:
                ((BrightnessAndVolumeDialog) target).finish();
                return;
            case 9:
                ((EpgDialog) target).finish();
                return;
            case 10: {
                PlayerChannelBrowserDialog dialog = (PlayerChannelBrowserDialog) target;
                List channels = dialog.categories;
                // A cached, non-empty list is shown directly; null or empty counts as not loaded
                // and starts a fresh load.
                if (channels != null && !channels.isEmpty()) {
                    dialog.showChannels();
                } else {
                    dialog.setLoading(true);
                    StreamRepository repository = App.instance.getStreamRepository();
                    BrowserCallback callback = new BrowserCallback(dialog, 0);
                    // runAsync takes the dialog, a loader over the shared repository and the
                    // callback that receives the channels for this dialog.
                    StreamRepository.runAsync(dialog, new CatalogLoader(repository, 6), callback);
                }
                return;
            }
            case 11: {
                PlayerSeasonBrowserDialog dialog = (PlayerSeasonBrowserDialog) target;
                HashMap seasons = dialog.seasonsByName;
                if (seasons != null && !seasons.isEmpty()) {
                    dialog.setSeasons(dialog.seasonsByName);
                } else {
                    dialog.setLoading(true);
                    // Seasons come from the series info loaded for the dialog's series ID, and
                    // StreamLoadCallback mode 3 receives the result.
                    App.instance.getEpgService().getSeriesInfo(dialog.seriesId, new StreamLoadCallback(dialog, 3));
                }
                return;
            }
            case 12: {
                PlayerVodBrowserDialog dialog = (PlayerVodBrowserDialog) target;
                List movies = dialog.categoryList;
                if (movies != null && !movies.isEmpty()) {
                    dialog.showVods();
                } else {
                    dialog.setLoading(true);
                    StreamRepository repository = App.instance.getStreamRepository();
                    VodBrowserCallback callback = new VodBrowserCallback(dialog, 0);
                    // Same lazy pattern as the channel browser, with a different loader mode and a
                    // VOD browser callback.
                    StreamRepository.runAsync(dialog, new CatalogLoader(repository, 14), callback);
                }
                return;
            }
            case 13: {
                LanguageSelectHolder fragment = (LanguageSelectHolder) target;
                // The intent is built with the holder's host context.
                fragment.startActivity(new Intent(fragment.getHostContext(), LanguageSelectActivity.class));
                return;
            }
            // Every mode not listed above, 14 included, opens the subscription products screen.
            default: {
                SubscriptionHolder fragment = (SubscriptionHolder) target;
                fragment.startActivity(new Intent(fragment.getHostContext(), SubscriptionProductsActivity.class));
                return;
            }
        }
    }

}
