/*
 * Runs on AsyncImageLoader's main handler for a request the worker found in the cache. The bitmap
 * is read from the cache only at this point, so if the soft reference was cleared in the meantime,
 * the callback is not called.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDeliveryRunnable implements Runnable {

    final ImageLoadWorker worker;
    final ImageRequest request;

    CachedBitmapDeliveryRunnable(final ImageLoadWorker worker, final ImageRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            final Bitmap bitmap = worker.loader.cache.get(request.url);
            if (bitmap != null) {
                request.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
