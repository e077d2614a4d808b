package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;

/**
 * Bitmaps keyed by URL; contains() may be true while get() returns null.
 */
public interface BitmapCache {

    Bitmap get(final String url);

    void put(final String url, final Bitmap bitmap);

    boolean contains(final String url);
}
