/*
 * Background body of AsyncImageLoader's thread. It drains the pending list in order and exits once
 * the list is empty. Cached requests are answered by posting a CachedBitmapDeliveryRunnable. Other
 * requests are downloaded on this thread, stored in the cache and posted together with the bitmap.
 * A failed download posts nothing, so its callback is never called.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;

final class ImageLoadWorker implements Runnable {

    final AsyncImageLoader loader;

    private ImageLoadWorker(final AsyncImageLoader loader) {
        this.loader = loader;
    }

    ImageLoadWorker(final AsyncImageLoader loader, final byte unused) {
        this(loader);
    }

    @Override
    public final void run() {
        synchronized (this) {
            while (loader.pending.size() > 0) {
                final ImageRequest request = (ImageRequest) loader.pending.remove(0);
                if (loader.cache.contains(request.url) && loader.cache.get(request.url) != null) {
                    // we have it directly
                    loader.mainHandler.post(new CachedBitmapDeliveryRunnable(this, request));
                } else {
                    // fetch
                    Bitmap bitmap = RemoteBitmapLoader.load(request.url);
                    if (bitmap != null) {
                        loader.cache.put(request.url, bitmap);

                        loader.mainHandler.post(new BitmapDeliveryRunnable(this, request, bitmap));
                    }
                }
            }
        }
    }
}
