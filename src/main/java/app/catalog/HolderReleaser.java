/*
 * Empties a resource holder once, taking its resources under the holder's lock and disposing them
 * outside the lock, then unregisters itself through the owner it was called with.
 */
package app.catalog;

import ac.DisposableResource;
import lb.ResourceHolder;

import androidx.lifecycle.f_2;
import androidx.lifecycle.u_2;

/**
 * A lifecycle observer which releases the resources of a holder
 * and then stops observing
 */
public final class HolderReleaser implements f_2 {

    public final ResourceHolder holder;

    public HolderReleaser(ResourceHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void d(u_2 owner) {
        ResourceHolder holder = this.holder;
        // Clears the held resources without marking the holder as disposed
        release:
        if (!holder.disposed) {
            DisposableResource resources;
            // The disposed flag is checked again under the lock because another thread may have
            // disposed the holder since the unlocked check. Nulling the field here means only one
            // caller gets the resources to dispose.
            synchronized (holder) {
                if (holder.disposed) {
                    break release;
                }
                resources = (DisposableResource) holder.resources;
                holder.resources = null;
            }
            ResourceHolder.disposeAll(resources);
        }
        owner.n().f(this);
    }
}
