/*
 * Runnable that holds a kind and three untyped arguments; run() casts the arguments to the types
 * that kind expects and does one short job. Each caller must therefore pass the arguments in
 * exactly the order its case reads them. The jobs include subtitle file selection, key and insets
 * delivery, emoji font loading, forwarding of load events, assignment logging, future completion,
 * list state refresh and audio track release. Several cases do not finish the work themselves and
 * hand it on through TaskManager.dispatchEvent, Handler.post or a future.
 */
package app.listeners;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.KeyEvent;

import com.telretro.app.activity.PlayerSubtitlesActivity;

import app.analytics.EventLogger;
import app.analytics.EventSink;
import app.audio.Session;
import app.audio.SharedExecutor;
import app.callback.CategoryLoadListener;
import app.collect.ItemList;
import app.collect.ListUtil;
import app.collect.Source;
import app.common.ReviewWrapper;
import app.common.Target;
import app.config.ChoiceTask;
import app.configdata.ChoicePayload;
import app.delay.DelayedTask;
import app.emoji.EmojiLoadRequest;
import app.emoji.EmojiLoader;
import app.emoji.EmojiResultCallback;
import app.emoji.FontProvider;
import app.events.TaskManager;
import app.events.TaskRunnable;
import app.events.Token;
import app.future.Cancellable;
import app.future.FutureImpl;
import app.future.FutureWithTransform;
import app.future.SourceFuture;
import app.gms.GmsCallbackTask;
import app.inject.LazyProvider;
import app.loader.EmojiLoadListener;
import app.media.InsetsEvent;
import app.media.KeyDispatchTask;
import app.media.KeyDispatcher;
import app.media.KeyHandler;
import app.media.KeyHandlerAction;
import app.media.PendingKey;
import app.media.ResultEvent;
import app.media.WindowHandle;
import app.media.WindowInsetsListener;
import app.player.TrackInfo;
import app.period.Item;
import app.platform.AudioCallback;
import app.playback.Host;
import app.playback.PairTask;
import app.playback.Payload;
import app.playback.SessionTask;
import app.player.Config;
import app.player.Context;
import app.player.ResultHandler;
import app.render.SessionHolder;
import app.shared.EmojiInitTask;
import app.shared.LoadInfo;
import app.source.Listener;
import app.source.RequestHolder;
import app.tasks.ActivityRunnable;
import app.tasks.ViewState;
import app.ui.adapter.TrackAdapter;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Selects the case in run(); the three Object fields below have no fixed type and mean
     * something different for each kind.
     */
    public final  int kind;
    public final  Object firstArg;
    public final  Object secondArg;
    public final  Object thirdArg;

    public BackgroundTaskRunnable(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {

        // Holds the cause taken out of an ExecutionException in case 8.
        Throwable ex;

        switch (this.kind) {
            case 0:
                // Case 0 stores the file's Uri on the track, sets the subtitle adapter's selected
                // to -1, notifies its observers so the list redraws, and switches subtitles on.
                // These steps touch views, which Android allows only on the UI thread.
                ServerSwitchTask task = (ServerSwitchTask) this.firstArg;
                ((TrackInfo) this.secondArg).uri = Uri.fromFile((File) this.thirdArg);
                PlayerSubtitlesActivity activity = (PlayerSubtitlesActivity) task.owner;
                TrackAdapter adapter = activity.subtitleAdapter;
                adapter.selected = -1;
                adapter.observable.notifyChanged();
                activity.enableSwitch.setChecked(true);
                break;
            case 1:

                // Case 1 handles the key event now if the pending key is still the dispatcher's
                // current one. Otherwise the event is not replayed, and a command for the key's
                // target is sent to the key handler instead.
                KeyDispatchTask task1 = (KeyDispatchTask) this.firstArg;
                PendingKey pendingKey = (PendingKey) this.secondArg;
                KeyEvent keyEvent = (KeyEvent) this.thirdArg;
                KeyDispatcher keyDispatcher = task1.dispatcher;
                if (keyDispatcher.isCurrent(pendingKey)) {
                    keyDispatcher.handleKeyEvent(keyEvent, false, false);
                } else {
                    KeyHandler keyHandler = keyDispatcher.handler;
                    Target target = pendingKey.target;
                    target.getClass();
                    keyHandler.getClass();
                    keyHandler.sendCommand(1, new KeyHandlerAction(keyHandler, 8), target, true);
                }
                // Cleared on both paths, so the task holds no pending key once it has run.
                task1.pending = null;
                break;
            case 2:

                // Case 2 delivers the insets event to the dispatcher's window only while the
                // dispatcher is not released; after release the event is dropped.
                KeyDispatcher keyDispatcher2 = (KeyDispatcher) this.firstArg;
                WindowInsetsListener windowInsetsListener = (WindowInsetsListener) this.secondArg;
                InsetsEvent insetsEvent = (InsetsEvent) this.thirdArg;
                if (!keyDispatcher2.isReleased()) {
                    WindowHandle windowHandle = keyDispatcher2.window;
                    windowInsetsListener.getClass();
                    CategoryLoadListener.deliverInsets(windowHandle, insetsEvent);
                    break;
                }
                break;
            case 3:

                // Case 3 gets a font provider for the task's context, gives the load request this
                // executor under the request's lock, and then starts loading with a callback that
                // reports to the listener and uses the same executor.
                EmojiInitTask emojiInitTask = (EmojiInitTask) this.firstArg;
                EmojiLoadListener emojiLoadListener = (EmojiLoadListener) this.secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    FontProvider fontProvider = android.support.v4.media.session.c_2.h(emojiInitTask.context);
                    if (fontProvider != null) {
                        EmojiLoader emojiLoader = (EmojiLoader) fontProvider.holder;
                        EmojiLoadRequest emojiLoadRequest = (EmojiLoadRequest) emojiLoader;
                        synchronized (emojiLoadRequest.lock) {
                            emojiLoadRequest.executor = threadPoolExecutor;
                        }
                        emojiLoader.load(new EmojiResultCallback(emojiLoadListener, threadPoolExecutor));
                    } else {
                        // A missing provider is turned into an exception so that it takes the same
                        // failure path as any other load error.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    break;
                } catch (Throwable th) {
                    // Any failure, including a missing provider, is reported to the listener, and
                    // the executor is shut down so its threads do not linger.
                    emojiLoadListener.onFailed(th);
                    threadPoolExecutor.shutdown();
                    break;
                }
            case 4:

                // Cases 4 and 5 forward a load error or a load event to the listener, tagged with
                // the request holder's key and id.
                RequestHolder requestHolder = (RequestHolder) this.firstArg;
                ((Listener) this.secondArg).onLoadError(requestHolder.key, requestHolder.id, (Exception) this.thirdArg);
                break;
            case 5:

                RequestHolder requestHolder2 = (RequestHolder) this.firstArg;
                ((Listener) this.secondArg).onLoadEvent(requestHolder2.key, requestHolder2.id, (LoadInfo) this.thirdArg);
                break;
            case 6:

                // Case 6 logs a personalization assignment for a key. It needs an event sink,
                // non-empty metadata and values, a metadata object for the key and a non-empty
                // choiceId in it; if any of these is missing, it returns with nothing logged.
                ChoiceTask choiceTask = (ChoiceTask) this.firstArg;
                String key = (String) this.secondArg;
                ChoicePayload choicePayload = (ChoicePayload) this.thirdArg;
                ReviewWrapper reviewWrapper = choiceTask.wrapper;
                EventSink eventSink = (EventSink) ((LazyProvider) reviewWrapper.provider).get();
                if (eventSink != null) {
                    JSONObject jSONObject = choicePayload.metadata;
                    if (jSONObject.length() >= 1) {
                        JSONObject jSONObject2 = choicePayload.values;
                        if (jSONObject2.length() >= 1) {
                            JSONObject optJSONObject = jSONObject.optJSONObject(key);
                            if (optJSONObject != null) {
                                String optString = optJSONObject.optString("choiceId");
                                if (!optString.isEmpty()) {
                                    // Log each assignment only once per key
                                    synchronized (reviewWrapper.assignments) {
                                        // The map keeps the last choiceId logged per key. For
                                        // example, choice 1 followed by 1 again logs once, but 1
                                        // followed by 2 logs twice.
                                        if (!optString.equals(((Map) reviewWrapper.assignments).get(key))) {
                                            ((Map) reviewWrapper.assignments).put(key, optString);
                                        } else {
                                            return;
                                        }
                                    }

                                    // The first event carries the key, its value from values, and
                                    // the personalization id, arm index (-1 when absent) and group
                                    // from the key's metadata object.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", key);
                                    bundle.putString("arm_value", jSONObject2.optString(key));
                                    bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                                    bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                                    bundle.putString("group", optJSONObject.optString("group"));
                                    EventLogger eventLogger = (EventLogger) eventSink;
                                    eventLogger.logEvent("fp", "personalization_assignment", bundle);

                                    // A second event records the choiceId on its own.
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", optString);
                                    eventLogger.logEvent("fp", "_fpc", bundle2);
                                    break;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                // Cases 7 and 13 differ only in how extra is cast, in the event code and in the
                // TaskRunnable kind. Both create a token on the host's worker TaskManager and
                // dispatch the handler and payload under that token.
                GmsCallbackTask gmsCallbackTask = (GmsCallbackTask) this.firstArg;
                ResultHandler resultHandler = (ResultHandler) this.secondArg;
                Payload payload = (Payload) this.thirdArg;
                // The extra object must be both a SessionHolder and a Host, or one of the casts
                // throws.
                SessionHolder session1 = (SessionHolder) gmsCallbackTask.extra;
                TaskManager taskManager2 = ((Host) session1).host.worker;
                Token token1 = taskManager2.createToken();
                taskManager2.dispatchEvent(token1, 1017, new TaskRunnable(token1, resultHandler, payload, 0));
                break;
            case 8:
                // Case 8 reads the finished value of the source future and completes the output
                // future with its transform, mapping each kind of failure onto the output.
                SourceFuture sourceFuture = (SourceFuture) this.firstArg;
                FutureImpl futureImpl2 = (FutureWithTransform) this.secondArg;
                l7.k_2 transform2 = (l7.k_2) this.thirdArg;
                Object value;
                try {
                    value = q1.h_2.getDoneValue(sourceFuture);
                } catch (CancellationException unused4) {
                    // A cancelled source cancels the output without interrupting it.
                    futureImpl2.cancel(false);
                    break;
                } catch (ExecutionException e) {
                    // The wrapped cause is passed on instead of the ExecutionException; the
                    // wrapper itself is used only when it has no cause.
                    ex = e.getCause();
                    if (ex == null) {
                        ex = e;
                    }
                    futureImpl2.setException(ex);
                    break;
                } catch (RuntimeException | Error th3) {
                    // Unchecked failures while reading the value go straight to the output.
                    futureImpl2.setException(th3);
                    break;
                }
                try {
                    futureImpl2.complete(transform2.apply(value));
                } catch (Throwable th5) {
                    // An exception thrown by the transform also fails the output instead of
                    // escaping run().
                    futureImpl2.setException(th5);
                }
                break;


            case 9:
                // Case 9 does nothing if the output future's delegate is already a Cancellable.
                // Otherwise it runs the activity runnable and then passes the result event to
                // completeWith; a throw from either step fails the output.
                FutureImpl futureImpl3 = (FutureWithTransform) this.firstArg;
                ActivityRunnable activityRunnable = (ActivityRunnable) this.secondArg;
                ResultEvent resultEvent = (ResultEvent) this.thirdArg;
                try {
                    if (!(futureImpl3.delegate instanceof Cancellable)) {
                        activityRunnable.run();
                        futureImpl3.completeWith(resultEvent);
                    }
                    break;
                } catch (Throwable th4) {
                    futureImpl3.setException(th4);
                    break;
                }
            case 10:


                // Case 10 rebuilds the view state from the source's items. It stores a copy of the
                // list, records the first item and the given item as selected when the list is
                // non-empty, creates current once if none exists, and then updates the state from
                // a fresh context snapshot.
                SessionTask sessionTask = (SessionTask) this.firstArg;
                Source source = (Source) this.secondArg;
                Item item = (Item) this.thirdArg;
                TaskManager taskManager = sessionTask.manager;
                ItemList itemListG = source.items();
                ViewState viewState = taskManager.state;
                Context context1 = taskManager.context;
                context1.getClass();
                viewState.getClass();
                viewState.list = ListUtil.copyOf(itemListG);
                if (!itemListG.isEmpty()) {
                    viewState.first = (Item) itemListG.get(0);
                    // A null item throws here, but only when the list is non-empty.
                    item.getClass();
                    viewState.selected = item;
                }
                // current is built only on the first run; later runs keep it and refresh only
                // through update().
                if (viewState.current == null) {
                    viewState.current = ViewState.create(context1, (ListUtil) viewState.list, (Item) viewState.first, (Config) viewState.config);
                }
                viewState.update(context1.snapshot());
                break;
            case 11:
                // Cases 11 and 12 unpack the pair as an Integer and an Item and forward a load
                // event or a load error to the owner's TaskManager.
                PairTask pairTask = (PairTask) this.firstArg;
                Pair pair = (Pair) this.secondArg;
                LoadInfo loadInfo = (LoadInfo) this.thirdArg;

                TaskManager taskManager3 = pairTask.owner.manager;
                Object source2 = pair.first;
                taskManager3.onLoadEvent((Integer) source2, (Item) pair.second, loadInfo);
                break;
            case 12:

                PairTask pairTask2 = (PairTask) this.firstArg;
                Pair pair2 = (Pair) this.secondArg;
                Exception exception = (Exception) this.thirdArg;

                TaskManager taskManager5 = pairTask2.owner.manager;
                Object source3 = pair2.first;
                taskManager5.onLoadError((Integer) source3, (Item) pair2.second, exception);
                break;
            case 13:
                GmsCallbackTask gmsCallbackTask2 = (GmsCallbackTask) this.firstArg;
                ResultHandler resultHandler2 = (ResultHandler) this.secondArg;
                Payload payload2 = (Payload) this.thirdArg;

                Session session = (Session) gmsCallbackTask2.extra;


                TaskManager taskManager4 = ((Host) session).host.worker;
                Token token = taskManager4.createToken();
                taskManager4.dispatchEvent(token, 1009, new TaskRunnable(token, resultHandler2, payload2, 1));
                break;
            default:

                // The default case flushes and releases the audio track. In finally, even if
                // release throws, it posts the callback to the handler when the handler's thread
                // is still alive, then drops one reference to the shared executor.
                AudioTrack audioTrack = (AudioTrack) this.firstArg;
                Handler handler = (Handler) this.secondArg;
                final AudioCallback callback = (AudioCallback) this.thirdArg;
                try {

                    audioTrack.flush();
                    audioTrack.release();
                    break;
                } finally {
                    // A handler whose looper thread has already ended is skipped, so the callback
                    // is not posted there.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new DelayedTask(15, callback));
                    }
                    // The shared release executor is shut down once the last pending release finishes
                    synchronized (SharedExecutor.lock) {
                        // For example, with two releases pending, refCount goes from 2 to 1 on the
                        // first and from 1 to 0 on the second; the second shuts the executor down
                        // and sets the shared field to null.
                        int i = SharedExecutor.refCount - 1;
                        SharedExecutor.refCount = i;
                        if (i == 0) {
                            ExecutorService executorService = SharedExecutor.executor;
                            executorService.getClass();
                            executorService.shutdown();
                            SharedExecutor.executor = null;
                        }
                    }
                }
        }
    }
}
