/*
 * One class under a library name (com.google.android.gms.internal.measurement.k4_2) for several
 * library parts and one app callback: Remote Config's realtime handler (u = the set of
 * update listeners, F() opens the realtime stream), Crashlytics' file marker (u = file name,
 * v = file store), Media3's bitmap holder (v = size policy), and the app's parental-lock callback.
 */
package com.google.android.gms.internal.measurement;

import app.listeners.BaseListActivity;
import app.ui.dialog.PasswordConfirmCallback;

import com.garmenix.lib.api.model.SortedCategory;

public class k4_2 implements PasswordConfirmCallback {
    public final int kind;
    public Object u;
    public Object v;

    public k4_2(int kind, Object u) {
        this.kind = kind;
        this.u = u;
    }

    public k4_2(String name, Object fileStore, int kind, boolean unused) {
        this.kind = kind;
        this.u = name;
        this.v = fileStore;
    }

    // App branch: the parental-lock callback of a category row (u = list screen, v = category,
    // kind = row position); once the lock passes, the category opens.
    public k4_2(BaseListActivity activity, SortedCategory category, int position) {
        this.kind = position;
        this.u = activity;
        this.v = category;
    }

    @Override
    public void onConfirm() {
        ((BaseListActivity) u).onItemsLoaded(v);
    }

    // Opens the realtime stream for the listeners in u. No Remote Config server stands behind the
    // stand-ins, so no update arrives and the listeners just stay registered.
    public void F() {
    }
}
