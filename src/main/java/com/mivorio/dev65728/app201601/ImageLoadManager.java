/*
 * Holds the state shared by the adapter, LoadWorker and the delivery runnables: the request queue,
 * the disk cache, a main-thread Handler and the Resources used for decoding. Requests are added to
 * requests, the worker removes them from the front and posts the results through mainHandler.
 * decode turns a position into a bitmap scaled to the thumbnail dimension.
 */
package com.mivorio.dev65728.app201601;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes the dashboard thumbnails on one background thread and delivers them through the main
 * handler. The thumbnail of a position is the drawable at that index of the activity icons array.
 */
final class ImageLoadManager {

    /**
     * Bound to the looper of the thread that creates the manager, so deliveries run on that thread.
     */
    final Handler mainHandler = new Handler();
    final LoadWorker worker;
    /**
     * Wraps the worker; the constructor creates it but does not start it.
     */
    Thread thread;

    /**
     * Filled by the adapter on the UI thread and drained by the worker, hence synchronized.
     */
    final List requests;

    final ImageDiskCache cache;

    /**
     * Replaced by updateResources. decode copies it to a local first, so one call uses a single
     * Resources object even if the field is swapped during the call.
     */
    private Resources resources;

    ImageLoadManager(final ImageDiskCache cache, final Context context) {
        // Built first so the thread created on the next line has a runnable to wrap.
        worker = new LoadWorker(this, (byte) 0);
        thread = new Thread(worker);
        this.cache = cache;
        // A plain ArrayList wrapped so that each single call, such as add, size or remove(0),
        // holds the list's lock.
        requests = Collections.synchronizedList(new ArrayList());
        resources = context.getResources();
    }

    final void updateResources(final Resources resources) {
        this.resources = resources;
    }

    /**
     * Drops the requests still queued; a decode already under way is still delivered.
     */
    final void release() {
        // Requests removed here are never decoded, so their targets are never called.
        requests.clear();
    }

    /**
     * Returns the thumbnail of the position sampled to the thumbnail size, or null when it cannot
     * be decoded.
     */
    final Bitmap decode(final int position) {
        final Resources r = resources;
        final TypedArray icons = r.obtainTypedArray(R.array.activity_icons);
        // getResourceId returns the default 0 when the index has no resource or lies past the end
        // of the array, and that 0 becomes a null result below.
        final int resourceId = icons.getResourceId(position, 0);
        // Recycled right after the lookup, before the slower decode, because only the id is
        // needed.
        icons.recycle();
        if (resourceId == 0) {
            return null;
        }
        // Read as whole pixels for the current density and used as both width and height, so the
        // sampler aims at a square box.
        final int size = r.getDimensionPixelSize(R.dimen.dashboard_thumbnail_size);
        return BitmapSampler.decodeSampledResource(r, resourceId, size, size);
    }
}
