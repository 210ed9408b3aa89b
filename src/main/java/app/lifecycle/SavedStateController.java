/*
 * Holds what is needed to attach a saved-state registry to a lifecycle owner. performAttach works
 * only once, and only while the owner is still INITIALIZED. The no-argument constructor instead
 * fills components and storage from shared objects and starts with restored already true.
 */
package app.lifecycle;

import a6.c0_2;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.u_2;

import c.e_2;

import java.io.Serializable;
import java.util.LinkedHashMap;

import l4.d_2;

import m7.e2_2;
import m7.n0_2;
import m7.z1_2;

public final class SavedStateController {
    public boolean attached;
    public Cloneable cache;
    public Object components;
    public boolean restored;
    public Serializable storage;
    public Object owner;
    public Object onAttachCallback;
    public boolean recreatable;

    public SavedStateController(d_2 owner, l0_2 onAttachCallback){
        this.owner = owner;
        this.onAttachCallback = onAttachCallback;
        components = new c0_2(16);
        storage = new LinkedHashMap<>();
        recreatable = true;
    }

    public void performAttach() {
        u_2 owner = (d_2) this.owner;
        // The owner's lifecycle must still be INITIALIZED, so attaching after the owner has moved
        // on fails fast.
        if (owner.n().c != p_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        ((l0_2) onAttachCallback).invoke();
        owner.n().a(new e_2(2 , this));
        attached = true;
    }

    public SavedStateController() {
        components = e2_2.z;
        restored = true;
        m7.l0_2 defaults = n0_2.u;
        storage = z1_2.x;
    }

    public SavedStateController(int i) {}
}
