/*
 * Loads bitmaps by URL. load() answers from the soft cache when it can; otherwise it queues an
 * ImageRequest and makes sure the one worker thread is running. The worker downloads in the
 * background and posts each result back through mainHandler to the request's DrawableCallback.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;

public class AsyncImageLoader {

    private static final String TAG = AsyncImageLoader.class.getName();
    /**
     * This handler is bound to the looper of the thread that calls create(), so deliveries run on
     * that thread, and that thread needs a looper.
     */
    final Handler mainHandler = new Handler();
    private final ImageLoadWorker worker;
    private Thread thread;

    final ArrayList pending;

    final BitmapCache cache;

    private AsyncImageLoader(final BitmapCache cache) {
        worker = new ImageLoadWorker(this, (byte) 0);
        thread = new Thread(worker);
        this.cache = cache;
        pending = new ArrayList();
    }

    public static AsyncImageLoader create() {
        return new AsyncImageLoader(new SoftBitmapCache());
    }

    public final Drawable load(final String url, final DrawableCallback callback) {
        Drawable d = null;

        Bitmap bitmap;
        if (cache.contains(url)) {
            bitmap = cache.get(url);
            if (bitmap != null) {
                d = new BitmapDrawable(bitmap);
            }
        }

        if (d == null) {
            final ImageRequest request = new ImageRequest(this, (byte) 0);

            request.url = url;

            request.callback = callback;

            pending.add(request);

            // A Thread can be started only once. A finished thread is replaced by a new one around
            // the same worker, and a running thread is left alone.
            if (thread.getState() == Thread.State.NEW) {
                thread.start();
            } else if (thread.getState() == Thread.State.TERMINATED) {
                thread = new Thread(worker);
                thread.start();
            }
        }

        return d;
    }
}
