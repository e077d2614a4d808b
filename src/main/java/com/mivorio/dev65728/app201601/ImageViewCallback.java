/*
 * Sets a loaded drawable on an ImageView that is held by a soft reference, so a pending load does
 * not keep the view strongly reachable.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements DrawableCallback {

    private final SoftReference imageRef;
    private final String url;

    public ImageViewCallback(final ImageView view, final String url) {
        imageRef = new SoftReference(view);
        this.url = url;
    }

    @Override
    public final void onDrawableLoaded(final Drawable d) {
        final ImageView view = (ImageView) imageRef.get();
        if (view != null) {
            String url = (String) view.getTag();
            boolean update = false;
            // Updates only if the view has no tag or is tagged with this URL, ignoring case. A
            // recycled view now waiting for another URL therefore keeps its image. The tag is
            // cleared after the update.
            if (url != null) {
                if (url.equalsIgnoreCase(this.url)) {
                    update = true;
                }
            } else {
                update = true;
            }
            if (update) {
                view.setImageDrawable(d);

                view.setTag(null);
            }
        }
    }
}
