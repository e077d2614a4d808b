/*
 * Runs on AsyncImageLoader's main handler and passes the downloaded bitmap to the request's
 * callback as a BitmapDrawable. The bitmap is held here directly rather than read from the soft
 * cache. A null callback is skipped.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapDeliveryRunnable implements Runnable {

    final ImageLoadWorker worker;
    final ImageRequest request;
    final Bitmap bitmap;

    BitmapDeliveryRunnable(final ImageLoadWorker worker, final ImageRequest request, final Bitmap bitmap) {
        this.worker = worker;
        this.request = request;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
        }
    }
}
