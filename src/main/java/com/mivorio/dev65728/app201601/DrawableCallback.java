/*
 * Receives a loaded drawable; AsyncImageLoader invokes it through its main handler.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onDrawableLoaded(final Drawable d);
}
