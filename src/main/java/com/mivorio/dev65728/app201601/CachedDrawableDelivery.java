package com.mivorio.dev65728.app201601;

import android.graphics.drawable.Drawable;

/**
 * Hands a drawable that is already cached in memory to the target of a
 * {@link LoadRequest}.
 * <p>
 * The target is backed by a view, so this runs on the UI thread.
 */
final class CachedDrawableDelivery implements Runnable {

    final LoadWorker owner;
    final LoadRequest holder;

    CachedDrawableDelivery(final LoadWorker owner, final LoadRequest holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (holder.target != null) {
            // The cache is read at delivery time, so an entry that has left the cache by now
            // delivers nothing.
            final Drawable d = owner.manager.cache.get(holder.position);
            if (d != null) {
                holder.target.onDrawableLoaded(d);
            }
        }
    }
}
