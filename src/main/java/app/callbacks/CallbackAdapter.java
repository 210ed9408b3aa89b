/*
 * Routes many small callback interfaces through one class. Each instance holds a tag and two
 * captured objects. Every interface method switches on the tag and casts primary and secondary to
 * the types that branch expects. The work covered includes forwarding player commands, rewriting
 * track selections, loading stored events with their metadata, recording fetch outcomes, enqueuing
 * API requests and launching player screens. An instance must only be invoked through the method
 * its tag was built for, because the casts are unchecked and a mismatched tag or object type fails
 * with ClassCastException.
 */
package app.callbacks;

import app.listeners.DefaultTask;
import app.player.ActivityCore;
import app.player.PlaybackItem;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;

import b4.b4_2;
import b4.d1_2;
import b4.d2_2;
import b4.d3_2;
import b4.e0_2;
import b4.g1_2;
import b4.k1_2;
import b4.k2_2;
import b4.p3_2;
import b4.q3_2;
import b4.r1_2;
import b4.r3_2;
import b4.s3_2;
import b4.t3_2;
import b4.v2;
import b4.v3_2;
import b4.w2_2;
import b4.x3_2;

import com.google.firebase.FirebaseCommonRegistrar;
import com.garmenix.lib.api.ApiCallback;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.ListenerCallback;
import com.garmenix.lib.api.TaskCallback;
import com.telretro.app.activity.PlayerEpisodesActivity;
import com.telretro.app.activity.PlayerVodActivity;
import com.telretro.app.activity.SeriesSeasonsActivity;
import com.telretro.app.activity.SingleMovieActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import m7.q0_2;
import m7.z1_2;

import p1.h1_2;
import p1.i0_2;
import p1.i1_2;
import p1.j1_2;
import p1.l0_2;
import p1.m1_2;
import p1.n1_2;
import p1.s0_2;
import p1.u0_2;
import p1.w0_2;

import r7.a0_2;

import s1.g0_2;
import s1.z_2;

public final class CallbackAdapter implements z8.a_2, d1_2, helpers.EventConsumer,
        k1_2, v2, s1.h_2, q3_2, e5.b_2, session.SessionCallback, d5.f_2,
        g2.v_2, f_2, d6.h_2, d6.a_2 {
    /**
     * Picks the branch inside each interface method. A value with no matching case falls to that
     * method's default branch, so an unexpected tag runs the default casts instead of failing
     * fast.
     */
    public final int tag;
    /**
     * Captured context whose runtime type depends on tag. For example, with tag 4 in a() it must
     * be a g1_2, and with tag 20 in j() it must be an ApiClient.
     */
    public final Object primary;
    public final Object secondary;

    public CallbackAdapter(Object primary, int tag, Object secondary) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void a(b4.q_2 listener, int flags) throws RemoteException {
        switch (tag) {
            case 4 -> {
                g1_2 holder = (g1_2) this.primary;
                l0_2 target = (l0_2) this.secondary;
                // target.c is evaluated with holder.n() before the listener is called, so an
                // exception there means the listener is never invoked.
                listener.F(holder.c, flags, target.c(holder.n()));
            }
            case 6 -> {
                g1_2 holder = (g1_2) this.primary;
                n1_2 target = (n1_2) this.secondary;
                listener.n(holder.c, flags, target.c());
            }
            case 3 -> {
                g1_2 holder = (g1_2) this.primary;
                Surface surface = (Surface) this.secondary;
                listener.C(holder.c, flags, surface);
            }
            default -> {
                g1_2 holder = (g1_2) this.primary;
                s0_2 target = (s0_2) this.secondary;
                Bundle args = new Bundle();
                args.putFloat(s0_2.e, target.a_3);
                args.putFloat(s0_2.f, target.b);
                listener.Q(holder.c, flags, args);
            }
        }
    }

    @Override
    public void accept(Object value) {
        switch (tag) {
            case 12 -> {
                s3_2 holder = (s3_2) this.primary;
                n1_2 target = (n1_2) this.secondary;
                x3_2 position = (x3_2) value;
                // When target.H is empty, target reaches position.Z unchanged. Otherwise a copy is
                // rebuilt entry by entry.
                q0_2 values = target.H;
                if (!values.isEmpty()) {
                    m1_2 filtered = target.a().c();
                    final Iterator keys = values.e_4().j_3();
                    while (keys.hasNext()) {
                        j1_2 value1 = (j1_2) keys.next();
                        i1_2 track = value1.a;
                        // An entry is replaced only when holder.g.A has a value for track.b and
                        // that value's a_3 equals the track's a_3. The replacement keeps the
                        // original value1.b. Every other entry is copied as it is.
                        i1_2 forced = (i1_2) holder.g.A.get(track.b);
                        if (forced == null || value1.a.a_3 != forced.a_3) {
                            filtered.a(value1);
                        } else {
                            filtered.a(new j1_2(forced, value1.b));
                        }
                    }
                    // The rebuilt object replaces target, so position.Z receives the rewritten
                    // selection.
                    target = filtered.b();
                }
                position.Z(target);
            }
            case 13 -> {
                s3_2 holder = (s3_2) this.primary;
                r1_2 target = (r1_2) this.secondary;
                x3_2 position = (x3_2) value;
                d2_2 agent = (d2_2) holder.d.get();
                // holder.d.get() can yield null here, and the call to agent.g is skipped both then
                // and when agent.j() is true.
                if (agent != null && !agent.j()) {
                    agent.g(target, false);
                }
            }
            default -> {
                s3_2 holder = (s3_2) this.primary;
                Surface surface = (Surface) this.secondary;
                x3_2 position = (x3_2) value;
                ((d2_2) holder.d.get()).getClass();
                // A null surface clears both the position and holder.j. Any other surface is
                // wrapped once in r3_2, and that same wrapper is stored in holder.j and passed to
                // K0.
                if (surface == null) {
                    position.K0(null);
                    holder.j = null;
                } else {
                    position.K0(holder.j = new r3_2(surface));
                }
            }
        }
    }

    @Override
    public Object apply_2(Object value) {
        d5.h_2 holder = (d5.h_2) this.primary;
        w4.i target = (w4.i) this.secondary;
        SQLiteDatabase db = (SQLiteDatabase) value;
        d5.a_2 config = holder.w;

        // Collects at most config.b events. The first query uses target. Each other t4.c_2
        // constant is then tried through target.b(code), asking only for what is still missing.
        // For example, with config.b = 100 and 60 rows from the first query, the next query asks
        // for 40. Once the list holds 100, the loop stops.
        ArrayList events = holder.p(db, target, config.b);
        for (t4.c_2 code : t4.c_2.values()) {
            // Skips the constant already covered by the first query on target.
            if (code == target.c) continue;
            int remaining = config.b - events.size();
            if (remaining <= 0) break;
            events.addAll(holder.p(db, target.b(code), remaining));
        }

        Map<Long, Set<d5.g_2>> rows = new HashMap<>();
        // Joins the collected ids with commas. For example, ids 5 and 9 give the selection
        // "event_id IN (5,9)".
        StringBuilder sql = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sql.append(((d5.b_2) events.get(i)).a);
            if (i < events.size() - 1) sql.append(',');
        }
        sql.append(')');
        Cursor cursor = db.query("event_metadata",
                new String[]{"event_id", "name", "value"},
                sql.toString(), null, null, null, null);
        // The cursor is closed in finally, so it is released even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set<d5.g_2> entry = rows.get(id);
                // Groups name and value pairs by event id, creating the set the first time an id
                // is seen.
                if (entry == null) {
                    entry = new HashSet<>();
                    rows.put(id, entry);
                }
                entry.add(new d5.g_2(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }

        // set() replaces each enriched event in its list slot, so the order from the queries is
        // kept. Events with no metadata rows keep their original object.
        ListIterator it = events.listIterator();
        while (it.hasNext()) {
            d5.b_2 event = (d5.b_2) it.next();
            long id = event.a;
            if (!rows.containsKey(id)) continue;
            // A builder is taken from event.c, and every metadata pair for this id is added
            // through a(name, value). b() then produces the payload for the replacement event.
            z_2 builder = event.c.c();
            for (d5.g_2 meta : rows.get(id)) {
                builder.a(meta.a, meta.b);
            }
            w4.i spec = event.b;
            w4.h_2 merged = builder.b();
            it.set(new d5.b_2(id, spec, merged));
        }
        return events;
    }

    @Override
    public void b(z8.b_2 subscriber) {
        z8.a_2 first = (z8.a_2) this.primary;
        z8.a_2 second = (z8.a_2) this.secondary;
        first.b(subscriber);
        second.b(subscriber);
    }

    @Override
    public Object c(d2_2 agent, r1_2 queueItem, int token) {
        switch (tag) {
            case 15 -> {
                q3_2 svc = (q3_2) this.primary;
                d3_2 boxed = (d3_2) this.secondary;
                return agent.j()
                        ? q1.h_2.w(new mediasession.SessionOutcome(-100))
                        : g0_2.e0((a0_2) svc.c(agent, queueItem, token),
                        new k2_2(agent, queueItem, boxed, 1));
            }
            default -> {
                q3_2 svc = (q3_2) this.primary;
                p3_2 boxed = (p3_2) this.secondary;
                return agent.j()
                        ? q1.h_2.w(new mediasession.SessionOutcome(-100))
                        : g0_2.e0((a0_2) svc.c(agent, queueItem, token),
                        new k2_2(agent, queueItem, boxed, 2));
            }
        }
    }

    @Override
    public Object d(y_2 resolver) {
        String key = (String) this.primary;
        s9.b_2 collector = (s9.b_2) this.secondary;
        Context ctx = (Context) resolver.a(Context.class);
        String metaValue = switch (collector.t) {
            case 1 -> {
                ApplicationInfo info = ctx.getApplicationInfo();
                yield info != null ? String.valueOf(info.targetSdkVersion) : "";
            }
            case 2 -> {
                ApplicationInfo info = ctx.getApplicationInfo();
                yield info != null ? String.valueOf(info.minSdkVersion) : "";
            }
            case 3 -> {
                // Features are checked in a fixed order: television, watch, automotive, then
                // embedded. Embedded is only checked from API level 26 (O). The first match wins,
                // and no match yields an empty string.
                int sdkInt = Build.VERSION.SDK_INT;
                if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    yield "tv";
                } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    yield "watch";
                } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    yield "auto";
                } else {
                    yield sdkInt >= Build.VERSION_CODES.O
                            && ctx.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                            ? "embedded" : "";
                }
            }
            default -> {
                // A null installer package name yields an empty string and is never passed to
                // FirebaseCommonRegistrar.a.
                String installer = ctx.getPackageManager()
                        .getInstallerPackageName(ctx.getPackageName());
                yield installer != null ? FirebaseCommonRegistrar.a(installer) : "";
            }
        };
        return new g9.a_2(key, metaValue);
    }

    @Override
    public Object e(d6.s_2 task) {
        // Wraps every branch so that any Throwable, including checked ones, is rethrown unchanged
        // through sneakyThrow.
        try {
            switch (tag) {
                case 27 -> {
                    i9.g_2 client = (i9.g_2) this.primary;
                    HashMap headers = (HashMap) this.secondary;
                    return client.b(task, 0L, headers);
                }
                case 28 -> {
                    i9.g_2 client = (i9.g_2) this.primary;
                    Date date = (Date) this.secondary;
                    client.getClass();
                    // Each status write is done under store.b. A successful task records -1
                    // together with date's millisecond time. A failure that is an h9.g_2 records
                    // 2, and any other failure records 1. A failed task whose exception is null
                    // writes nothing. The task itself is returned unchanged.
                    if (task.j()) {
                        i9.j store = client.g;
                        synchronized (store.b) {
                            store.a.edit()
                                    .putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", date.getTime())
                                    .apply();
                        }
                    } else {
                        Exception failure = task.g();
                        if (failure != null) {
                            if (failure instanceof h9.g_2) {
                                i9.j store = client.g;
                                synchronized (store.b) {
                                    store.a.edit()
                                            .putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                i9.j store = client.g;
                                synchronized (store.b) {
                                    store.a.edit()
                                            .putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return task;
                }
                default -> {
                    i9.l_2 worker = (i9.l_2) this.primary;
                    d6.s_2 pending = (d6.s_2) this.secondary;
                    Integer code = null;
                    boolean retryable = false;
                    HttpURLConnection conn = null;
                    try {
                        if (pending.j()) {
                            // worker.b is true only while the connection is being read, and the
                            // finally block always resets it.
                            synchronized (worker) {
                                worker.b = true;
                            }
                            conn = (HttpURLConnection) pending.h();
                            code = conn.getResponseCode();
                            // Only status 200 sets worker.c to 8 and calls worker.o.d and
                            // worker.j(conn).e().
                            if (code == 200) {
                                synchronized (worker) {
                                    worker.c = 8;
                                }
                                worker.o.d(
                                        0, i9.j.f);
                                worker.j(conn).e();
                            }
                        } else {
                            // A failed pending task becomes an IOException, which the catch below
                            // absorbs. code therefore stays null and the finally block treats the
                            // outcome as retryable.
                            Exception ex = pending.g();
                            throw new IOException(ex);
                        }
                    } catch (IOException io) {
                        // connection failures are reported in the finally block
                    } finally {
                        i9.l_2.b(conn);
                        synchronized (worker) {
                            worker.b = false;
                        }
                        // a missing status code counts as a retryable failure
                        retryable = code == null || i9.l_2.d(code);
                        // Retryable outcomes record the current time through worker.k before
                        // worker.h() runs. For example, a null code is retryable, so it gets
                        // k(now) and then h(). Code 200 calls h() alone. Any other non-retryable
                        // code reaches worker.g with an h9.h_2.
                        if (retryable) {
                            worker.n.getClass();
                            long now = System.currentTimeMillis();
                            worker.k(new Date(now));
                        }
                        if (retryable || code == 200) {
                            worker.h();
                        } else {
                            String msg = String.format(
                                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    code
                            );
                            // conn is non-null here, because a code could only have come from it.
                            // For 403, the text read from its error stream replaces the formatted
                            // message.
                            if (code == 403) {
                                msg = i9.l_2.f(conn.getErrorStream());
                            }
                            worker.g(new h9.h_2(code, 0, msg));
                        }
                    }
                    // Returns r4.a_2.n(null) whatever the outcome. Failures are reported through
                    // worker.g, not through this return value.
                    return r4.a_2.n(null);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object execute() {
        switch (tag) {
            case 17 -> {
                c5.f_2 parent = (c5.f_2) this.primary;
                Iterable victims = (Iterable) this.secondary;
                d5.h_2 store = (d5.h_2) parent.c;
                store.getClass();
                // An empty iterable issues no statement at all.
                if (victims.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + d5.h_2.J(victims);
                    store.a().compileStatement(sql).execute();
                }
            }
            default -> {
                c5.f_2 parent = (c5.f_2) this.primary;
                Map<String, Integer> entries = (Map<String, Integer>) this.secondary;

                for (Map.Entry<String, Integer> entry : entries.entrySet()) {
                    ((d5.h_2) parent.i).x(
                            entry.getValue(), metrics.DropReason.INVALID_PAYLOD, entry.getKey());
                }
            }
        }
        return null;
    }

    @Override
    public int g(Object value) {
        Context ctx = (Context) this.primary;
        p1.u_2 request = (p1.u_2) this.secondary;
        g2.n_2 entry = (g2.n_2) value;

        String pkg = entry.b;
        if (!pkg.equals(request.o)) {
            if (!pkg.equals(g2.w_2.c(request))) {
                return 0;
            }
        }
        return entry.c(ctx, request, false) && entry.d(request) ? 1 : 0;
    }

    @Override
    public void h(g1_2 agent) {
        switch (tag) {
            case 8 -> {
                v3_2 holder = (v3_2) this.primary;
                t3_2 target = (t3_2) this.secondary;
                agent.w(holder, target);
            }
            default -> {
                b4_2 origin = (b4_2) this.primary;
                u0_2 route = (u0_2) this.secondary;

                b4.u_2 presenter = agent.a_3;
                if (!agent.o()) return;

                boolean sameRoute = Objects.equals(agent.w, route);
                boolean sameSeq = Objects.equals(agent.v, origin);
                if (sameRoute && sameSeq) return;

                agent.v = origin;
                boolean routeChanged = false;

                if (!sameRoute) {
                    agent.w = route;
                    u0_2 old = agent.y;
                    // agent.y is recomputed from the new route and agent.x. Only a change in y,
                    // not merely in w, counts as routeChanged.
                    agent.y = agent.c(route, agent.x);
                    routeChanged = !agent.y.equals(old);
                }

                boolean waitChanged = false;
                boolean pendingChanged = false;

                if (!sameSeq || routeChanged) {
                    z1_2 oldWait = agent.t;
                    z1_2 oldPending = agent.u;
                    // agent.t must be computed first, because agent.u is derived from the new
                    // agent.t.
                    agent.t = g1_2.D(agent.s, agent.r, origin, agent.y, agent.H);
                    agent.u = g1_2.C(agent.t, agent.r, agent.H, origin, agent.y, agent.n());
                    waitChanged = !agent.t.equals(oldWait);
                    pendingChanged = !agent.u.equals(oldPending);
                }

                if (routeChanged) {
                    // Event 13 is posted only when the derived agent.y actually changed.
                    agent.i.f(
                            13,
                            new e0_2(agent, 15));
                }
                if (!sameSeq) {
                    presenter.getClass();
                    // Each of the three change branches passes a.a_2.w whether the caller runs on
                    // presenter.x's looper.
                    boolean onThread = Looper.myLooper() == presenter.x.getLooper();
                    a.a_2.w(onThread);
                    presenter.w.getClass();
                }
                if (pendingChanged) {
                    presenter.getClass();
                    boolean onThread = Looper.myLooper() == presenter.x.getLooper();
                    a.a_2.w(onThread);
                    presenter.w.getClass();
                }
                if (waitChanged) {
                    presenter.getClass();
                    boolean onThread = Looper.myLooper() == presenter.x.getLooper();
                    a.a_2.w(onThread);
                    presenter.w.getClass();
                }
            }
        }
    }

    @Override
    public void i(r1_2 agent) {
        switch (tag) {
            case 10 -> {
                w2_2 holder = (w2_2) this.primary;
                b4.d_2 controller = (b4.d_2) this.secondary;
                controller.h(holder.g.t);
            }
            default -> {
                w2_2 holder = (w2_2) this.primary;
                c4.i token = (c4.i) this.secondary;
                String id = token.t;

                // An empty or null id only logs a message, and nothing is removed.
                if (TextUtils.isEmpty(id)) {
                    s1.a_2.m("onRemoveQueueItem(): Media ID shouldn't be null");
                } else {
                    x3_2 controller = holder.g.t;
                    // When controller.c0(17) is false, the message about COMMAND_GET_TIMELINE is
                    // logged instead.
                    if (controller.c0(17)) {
                        h1_2 timeline = controller.t0();
                        p1.g1_2 window = new p1.g1_2();
                        // Removes only the first matching window. For example, if window 1 of
                        // three matches, x0(1) runs and the scan stops. If no window matches,
                        // nothing happens.
                        for (int i = 0; i < timeline.o(); i++) {
                            if (TextUtils.equals(
                                    timeline.m(i, window, 0L).c.a_3, id)) {
                                controller.x0(i);
                                return;
                            }
                        }
                    } else {
                        s1.a_2.m(
                                "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
                    }
                }
            }
        }
    }

    @Override
    public void invoke(Object value) {
        i0_2 sink = (i0_2) this.primary;
        Integer code = (Integer) this.secondary;
        ((w0_2) value).m(code, sink);
    }

    @Override
    public void onSessionReady(session.ApiSession api) {
        switch (tag) {
            case 20 -> {
                ApiClient wrapper = (ApiClient) this.primary;
                DefaultTask listener = (DefaultTask) this.secondary;
                wrapper.service.getOffers().enqueue(new TaskCallback(wrapper, listener, 0));
            }
            case 21 -> {
                ApiClient wrapper = (ApiClient) this.primary;
                app.listeners.ApiCallback listener = (app.listeners.ApiCallback) this.secondary;
                wrapper.service.getWhiteLabelBackground().enqueue(new ApiCallback(wrapper, listener, 1));
            }
            case 19 -> {
                ApiClient wrapper = (ApiClient) this.primary;
                app.api.CategoryLoadListener listener = (app.api.CategoryLoadListener) this.secondary;
                wrapper.service.getServers().enqueue(new ListenerCallback(wrapper, listener, 0));
            }
            default -> {
                ApiClient wrapper = (ApiClient) this.primary;
                app.listeners.ApiCallback listener = (app.listeners.ApiCallback) this.secondary;
                wrapper.service.getProducts().enqueue(new ApiCallback(wrapper, listener, 19));
            }
        }
    }

    public void launchPlayer() {
        switch (tag) {
            case 1 -> {
                SeriesSeasonsActivity screen = (SeriesSeasonsActivity) this.primary;
                PlaybackItem item = (PlaybackItem) this.secondary;
                // The static currentSeries is set before the launch call, so it is already in
                // place when the launch runs.
                PlayerEpisodesActivity.currentSeries = screen.series;
                ActivityCore.launch(
                        screen, PlayerEpisodesActivity.class, item, false);
            }
            default -> {
                app.support.LifecycleHolder screen = (app.support.LifecycleHolder) this.primary;
                PlaybackItem item = (PlaybackItem) this.secondary;

                ArrayList queue = new ArrayList();
                // screen.u_3 must be a SingleMovieActivity, or the cast throws before anything is
                // launched.
                SingleMovieActivity base = (SingleMovieActivity) screen.u_3;
                queue.add(base.vodStream);

                ActivityCore.launch(
                        base, PlayerVodActivity.class, item, false);
            }
        }
    }

    @Override
    public d6.s_2 o(Object arg) {
        i9.c_2 parent = (i9.c_2) this.primary;
        i9.e_2 response = (i9.e_2) this.secondary;
        Void signal = (Void) arg;

        synchronized (parent) {
            parent.c = r4.a_2.n(response);
        }
        return r4.a_2.n(response);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so callers need no throws clause.
        // The erased cast never fails at runtime.
        throw (T) thrown;
    }
}
