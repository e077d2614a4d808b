/*
 * Drains the manager's request queue in order. For each position it either uses the disk cache or
 * decodes from resources, writes any new bitmap to the cache and posts the delivery to the main
 * handler. run returns as soon as the queue is empty, so requests added after that need another
 * run.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class LoadWorker implements Runnable {

    final ImageLoadManager manager;

    private LoadWorker(final ImageLoadManager manager) {
        this.manager = manager;
    }

    LoadWorker(final ImageLoadManager manager, final byte unused) {
        this(manager);
    }

    @Override
    public final void run() {
        // Locking on the worker means only one thread drains the queue at a time, even after a
        // thread is replaced.
        synchronized (this) {
            while (manager.requests.size() > 0) {
                // Always takes the front entry, so requests are served in the order they were
                // queued.
                final LoadRequest request = (LoadRequest) manager.requests.remove(0);
                // A file that cannot be read back counts as missing and is decoded again.
                if (manager.cache.contains(request.position) && manager.cache.get(request.position) != null) {
                    manager.mainHandler.post(new CachedDrawableDelivery(this, request));
                } else {
                    final Bitmap bitmap = manager.decode(request.position);
                    // Failed decodes are dropped and their target is never called.
                    if (bitmap != null) {
                        // Written before delivery so that a later request for the same position
                        // finds the file.
                        manager.cache.put(request.position, bitmap);

                        // Posting moves the drawable to the main handler's thread, where the view
                        // is updated.
                        manager.mainHandler.post(new DrawableDelivery(this, request, new BitmapDrawable(bitmap)));
                    }
                }
            }
        }
    }
}
