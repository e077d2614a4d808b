package com.mivorio.dev65728.app201601;

import android.graphics.drawable.Drawable;

/**
 * Hands a loaded drawable to the target of a {@link LoadRequest}.
 * <p>
 * The target is backed by a view, so this runs on the UI thread.
 */
final class DrawableDelivery implements Runnable {

    final LoadWorker owner;
    final LoadRequest holder;
    final Drawable drawable;

    DrawableDelivery(final LoadWorker owner, final LoadRequest holder, final Drawable drawable)
    {
        this.owner = owner;
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // If the request has no target by the time this runs, the drawable is dropped without
        // being shown.
        if (holder.target != null) {
            holder.target.onDrawableLoaded(drawable);
        }
    }
}
