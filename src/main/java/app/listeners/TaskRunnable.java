/*
 * Runs one of many small deferred actions, chosen by an integer kind, against an untyped target
 * object, so one Runnable class can be posted to handlers or executors for every case. The
 * constructor stores the pair, and run() casts target to the type that kind expects; a mismatched
 * pair fails with ClassCastException only when it runs. Most cases move focus, simulate a click or
 * call the target's own method. A few carry real logic: loading an emoji typeface, delivering a
 * managed request once, recreating an activity below API 28 through reflected hooks, counting down
 * a lock, and flushing a changed cache entry to its store.
 */
package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.SoundEffectConstants;
import android.widget.TextView;

import tasks.PresenterHolder;
import tasks.RefreshTask;

import app.callbacks.TaggedDispatcher;
import app.ui.dialog.SearchDialog;

import screens.ExitableActivity;
import support.ItemUtils;
import support.ThrottledTask;
import emoji.EmojiLoadRequest;
import requests.ManagedRequest;
import requests.RequestAdapter;
import requests.RequestCallback;
import compat.ActivityRecreateCallback;
import compat.RecreateCompat;
import connection.ConnectionRegistry;
import loaders.EmojiLoadListener;
import locks.CountingLock;
import owners.LifecycleHolder;
import typefaces.TypefaceProvider;
import cache.CacheEntry;
import cache.CacheStore;
import fonts.FontFetchResult;
import holders.ResourceHolder;
import emojicompat.EmojiCompatInstance;
import metadata.CategoryLoadListener;
import app.textfield.AutoCompleteController;
import app.textfield.PopupView;
import metadata.PendingWrite;
import runnables.ArgRunnable;

import com.google.android.material.textfield.TextInputLayout;
import com.jess.ui.TwoWayGridView;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.activity.AppUpdateActivity;
import com.telretro.app.activity.SeriesSeasonsActivity;
import com.telretro.app.activity.SettingsActivity;
import com.telretro.app.activity.SingleMovieActivity;
import com.telretro.app.activity.SingleSeriesActivity;
import com.telretro.app.custom.RotatingDrawableImageView;
import com.telretro.app.dialog.player.PlayerChannelBrowserDialog;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;
import com.telretro.app.dialog.player.PlayerVodBrowserDialog;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and any other value
     * falls to the default cache-flush branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; its runtime type must match the cast that branch performs.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fetches font info, builds a Typeface and parses emoji metadata from the memory-mapped font
     * file, then reports to the request's listener under its lock. Any throwable, including the
     * status check, is routed to onFailed instead of propagating, and cleanUp runs on both the
     * success and failure paths.
     */
    private final void loadEmojiTypeface() {
        EmojiLoadRequest emojiLoadRequest = (EmojiLoadRequest) this.target;
        synchronized (emojiLoadRequest.lock) {
            // A null listener means nobody is waiting for the result, so the whole fetch is
            // skipped.
            if (emojiLoadRequest.listener == null) {
                return;
            }
        }
        try {
            FontFetchResult fontResult = emojiLoadRequest.fetchFonts();
            int status = fontResult.status;
            if (status == 2) {
                synchronized (emojiLoadRequest.lock) {
                }
            }
            // Only status 0 continues. For example, status 1 becomes a RuntimeException with "(1)"
            // in its message, which the outer catch hands to onFailed.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            EmojiCompatInstance emojiCompat;
            try {
                // Two trace sections are nested here. Each catch ends its own section before
                // rethrowing, so begin and end calls stay balanced whether parsing succeeds or
                // fails.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = emojiLoadRequest.context;
                Typeface typeface = TypefaceProvider.impl.createFromFontInfo(context, new FontFetchResult[]{fontResult}, 0);
                MappedByteBuffer buffer = android.support.v4.media.session.c_2.t(emojiLoadRequest.context, fontResult.uri);
                // Both the mapped buffer and the typeface are required; if either is null, the
                // load is treated as failed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiCompat = new EmojiCompatInstance(typeface, CategoryLoadListener.parseMetadata(buffer));
                } catch (Throwable error) {
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
            } catch (Throwable error) {
                Trace.endSection();
                throw error;
            }
            Trace.endSection();
            // The listener is read again under the lock because it may have been cleared while
            // loading; a cleared listener gets no callback.
            synchronized (emojiLoadRequest.lock) {
                EmojiLoadListener emojiLoadListener = emojiLoadRequest.listener;
                if (emojiLoadListener != null) {
                    emojiLoadListener.onLoaded(emojiCompat);
                }
            }
            emojiLoadRequest.cleanUp();
        } catch (Throwable failure) {
            synchronized (emojiLoadRequest.lock) {
                EmojiLoadListener emojiLoadListener = emojiLoadRequest.listener;
                if (emojiLoadListener != null) {
                    emojiLoadListener.onFailed(failure);
                }
            }
            emojiLoadRequest.cleanUp();
        }
    }

    /**
     * Every case returns after its single action, so no case falls through into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        EmojiCompatInstance emojiCompatInstance;
        switch (this.kind) {
            case 0:
                AppUpdateActivity appUpdateActivity = (AppUpdateActivity) this.target;
                appUpdateActivity.progressText.setText(appUpdateActivity.getString(R.string.download_failed));
                return;
            case 1:
                ((LiveStreamsResultCallback) this.target).activity.streamList.requestFocus();
                return;
            case 2:
                SearchTextWatcher searchTextWatcher = (SearchTextWatcher) this.target;
                searchTextWatcher.activity.search();
                return;
            case 3:
                // The click sound and the E.onItemClick call on position 0 only happen when E is non-null;
                // otherwise the case does nothing.
                TwoWayGridView twoWayGridView = ((SeriesSeasonsActivity) this.target).seasonsGrid;
                if (twoWayGridView.E != null) {
                    twoWayGridView.playSoundEffect(SoundEffectConstants.CLICK);
                    twoWayGridView.E.onItemClick(twoWayGridView, 0);
                    return;
                }
                return;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Focus is moved first, then a click on position 0 is performed with no view and
                // id 0.
                settingsActivity.sectionsGrid.requestFocus();
                settingsActivity.sectionsGrid.performItemClick(null, 0, 0L);
                return;
            case 5:
                ((SingleMovieActivity) this.target).watchButton.requestFocus();
                return;
            case 6:
                ((SingleSeriesActivity) this.target).watchButton.requestFocus();
                return;
            case 7:
                androidx.lifecycle.d0_2 lifecycleOwner = (androidx.lifecycle.d0_2) this.target;
                androidx.lifecycle.w_2 lifecycleRegistry = lifecycleOwner.y;
                // ON_PAUSE is sent and v is set only when u is zero. ON_STOP is sent and w is set
                // only when t is also zero and v has been set, so a stop is never dispatched
                // without a recorded pause.
                if (lifecycleOwner.u == 0) {
                    lifecycleOwner.v = true;
                    lifecycleRegistry.d(androidx.lifecycle.o_2.ON_PAUSE);
                }
                if (lifecycleOwner.t == 0 && lifecycleOwner.v) {
                    lifecycleRegistry.d(androidx.lifecycle.o_2.ON_STOP);
                    lifecycleOwner.w = true;
                    return;
                }
                return;
            case 8:
                ((PresenterHolder) this.target).update();
                return;
            case 9:
                ((RefreshTask) this.target).refresh();
                return;
            case 10:
                ((PopupView) this.target).setChecked(true);
                return;
            case 11:
                AutoCompleteController autoCompleteController = (AutoCompleteController) this.target;
                // The popup state is read once and used for both the checked state and the cached
                // popupShowing flag, so the two agree.
                boolean isPopupShowing = autoCompleteController.autoCompleteView.isPopupShowing();
                autoCompleteController.setChecked(isPopupShowing);
                autoCompleteController.popupShowing = isPopupShowing;
                return;
            case 12:
                ((TextInputLayout) this.target).w.requestLayout();
                return;
            case 13:
                Activity activity = (ExitableActivity) this.target;
                // App shutdown runs before finishAffinity, which finishes this activity and the
                // ones below it in the same task.
                App.instance.shutdown();
                activity.finishAffinity();
                return;
            case 14:
                ThrottledTask throttledTask = (ThrottledTask) this.target;
                Runnable runnable = throttledTask.pending;
                // Runs the pending action at most once per post; pending is set to null after it
                // runs, and a null pending makes this a no-op.
                if (runnable != null) {
                    runnable.run();
                    throttledTask.pending = null;
                    return;
                }
                return;
            case 15:
                ItemUtils.process((ItemUtils) this.target);
                return;
            case 16:
                loadEmojiTypeface();
                return;
            case 17:
                ManagedRequest managedRequest = (ManagedRequest) this.target;
                // The finished flag makes delivery one-shot: a second run of the same request
                // returns without calling the callback or touching the owner's active set. The
                // callback itself is optional, but removal and marking always happen together.
                if (managedRequest.finished) {
                    return;
                }
                RequestCallback callback = managedRequest.callback;
                if (callback != null) {
                    callback.onResult(managedRequest.result);
                }
                managedRequest.owner.activeRequests.remove(managedRequest);
                managedRequest.finished = true;
                return;
            case 18:
                ((RequestAdapter) this.target).onResult(null);
                return;
            case 19:
                emojiCompatInstance = (EmojiCompatInstance) this.target;
                ((ConnectionRegistry) emojiCompatInstance.connection).execute(new TaggedDispatcher(22, emojiCompatInstance));
                return;
            case 20:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            case 21:
                Activity recreatingActivity = (Activity) this.target;
                // A finishing activity is not recreated.
                if (recreatingActivity.isFinishing()) {
                    return;
                }
                Handler handler = RecreateCompat.mainHandler;
                Method relaunchMethod = RecreateCompat.relaunchMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 on, the platform recreate() is used directly with no reflection.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    recreatingActivity.recreate();
                    return;
                }
                // Below API 28, recreate through the reflected main thread hooks; fall back to a plain recreate.
                if ((sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1 || relaunchMethod != null) && (RecreateCompat.performStopHook != null || RecreateCompat.legacyPerformStopHook != null)) {
                    try {
                        // The activity token and main thread are read reflectively. If either is
                        // null, the code drops to the plain recreate() at the end.
                        Object token = RecreateCompat.tokenField.get(recreatingActivity);
                        if (token != null) {
                            Object mainThread = RecreateCompat.mainThreadField.get(recreatingActivity);
                            if (mainThread != null) {
                                Application application = recreatingActivity.getApplication();
                                ActivityRecreateCallback activityRecreateCallback = new ActivityRecreateCallback(recreatingActivity);
                                // The callback is registered before recreation starts, and an
                                // ArgRunnable of kind 15 carrying the token is posted to the main
                                // handler, so it runs on a later message.
                                application.registerActivityLifecycleCallbacks(activityRecreateCallback);
                                handler.post(new ArgRunnable(activityRecreateCallback, 15, token));
                                // On API 26 and 27, the reflected relaunch method is invoked on
                                // the main thread object with the token and fixed arguments; other
                                // levels below 28 call recreate() here instead.
                                boolean needsRelaunch = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                                try {
                                    if (needsRelaunch) {
                                        relaunchMethod.invoke(mainThread, token, null, null, Integer.valueOf(0), Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        recreatingActivity.recreate();
                                    }
                                } finally {
                                    // Kind 16 is posted with the application and callback even if
                                    // the relaunch throws. A throw is then swallowed by the outer
                                    // catch, and the final recreate() still runs.
                                    handler.post(new ArgRunnable(application, 16, activityRecreateCallback));
                                }
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                recreatingActivity.recreate();
                return;
            case 22:
                ((LifecycleHolder) this.target).dispatch();
                return;
            case 23:
                ((RotatingDrawableImageView) this.target).stopRotation();
                return;
            case 24:
                SearchDialog searchDialog = (SearchDialog) this.target;
                TextView textView = searchDialog.inputView;
                // String concatenation stores a String copy of the current text in query before
                // the field is cleared and the dialog is dismissed.
                searchDialog.query = "" + textView.getText();
                textView.setText("");
                searchDialog.dismiss();
                return;
            case 25:
                ((PlayerChannelBrowserDialog) this.target).streamList.requestFocus();
                return;
            case 26:
                ((PlayerSeasonBrowserDialog) this.target).streamList.requestFocus();
                return;
            case 27:
                ((PlayerVodBrowserDialog) this.target).streamList.requestFocus();
                return;
            case 28:
                CountingLock countingLock = (CountingLock) this.target;
                synchronized (countingLock.lock) {
                    if (countingLock.closed) {
                        return;
                    }
                    // Each run decrements count once, and a closed lock ignores the call. For
                    // example, count 3 becomes 2 and nothing more happens; count 1 becomes 0 and
                    // complete() runs; count 0 becomes -1 and an IllegalStateException is stored
                    // in error instead.
                    long remaining = countingLock.count - 1;
                    countingLock.count = remaining;
                    if (remaining > 0) {
                        return;
                    }
                    if (remaining < 0) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        synchronized (countingLock.lock) {
                            countingLock.error = illegalStateException;
                        }
                    } else {
                        countingLock.complete();
                    }
                    return;
                }
            default:
                // Any kind outside 0 to 28 lands here. The scheduled reference is reset to null
                // before the entry is examined.
                ResourceHolder resourceHolder = (ResourceHolder) this.target;
                ((AtomicReference) resourceHolder.scheduled).set(null);
                Map map = null;
                // Under the holder's monitor, a marked entryRef flags changes not yet written.
                // Only a marked entry is copied, and the mark is cleared while keeping the same
                // reference, so a second run with no new changes writes nothing.
                synchronized (resourceHolder) {
                    if (((AtomicMarkableReference) resourceHolder.entryRef).isMarked()) {
                        CacheEntry entry = (CacheEntry) ((AtomicMarkableReference) resourceHolder.entryRef).getReference();
                        synchronized (entry) {
                            // The copy is taken under the entry's own lock and wrapped as
                            // unmodifiable, so the store receives a snapshot rather than the live
                            // values map.
                            map = Collections.unmodifiableMap(new HashMap(entry.values));
                        }
                        AtomicMarkableReference entryRef = (AtomicMarkableReference) resourceHolder.entryRef;
                        entryRef.set((CacheEntry) entryRef.getReference(), false);
                    }
                }
                // The write happens outside both locks, using the key and store held by the
                // holder's writer together with the holder's scope.
                if (map != null) {
                    PendingWrite pendingWrite = (PendingWrite) resourceHolder.writer;
                    ((CacheStore) pendingWrite.store).write((String) pendingWrite.key, map, resourceHolder.scope);
                    return;
                }
                return;
        }
    }
}
