package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache implements BitmapCache {
    private final HashMap map = new HashMap();

    @Override
    public final Bitmap get(final String url) {
        final SoftReference reference = (SoftReference) map.get(url);
        return (Bitmap) reference.get();
    }

    @Override
    public final void put(final String url, final Bitmap bitmap) {
        // Held softly, so the collector may clear the bitmap under memory pressure; the key stays
        // and get() then returns null.
        map.put(url, new SoftReference(bitmap));
    }

    @Override
    public final boolean contains(final String url) {
        return map.containsKey(url);
    }
}
