/*
 * Callback that puts a loaded thumbnail into an ImageView only while the view is still waiting for
 * that position, using the view's tag as the marker.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

final class ImageViewTarget implements DrawableCallback {

    /**
     * Held softly so a pending load does not keep the view alive.
     */
    private final SoftReference imageRef;
    /**
     * Compared against the view's tag as an Integer, so the tag must be an Integer holding the
     * position.
     */
    private final int position;

    ImageViewTarget(final ImageView view, final int position) {
        imageRef = new SoftReference(view);
        this.position = position;
    }

    @Override
    public final void onDrawableLoaded(final Drawable d) {
        // Null once the view has been collected, and in that case the image is dropped.
        final ImageView view = (ImageView) imageRef.get();
        if (view != null) {
            // A tag naming another position means the view was recycled for a different row, so
            // this image is dropped. A null tag accepts any image.
            final Object tag = view.getTag();
            if (tag == null || tag.equals(Integer.valueOf(position))) {
                view.setImageDrawable(d);

                // Clearing the tag marks the view as no longer waiting for an image.
                view.setTag(null);
            }
        }
    }
}
