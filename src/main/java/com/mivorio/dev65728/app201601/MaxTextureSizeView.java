/*
 * View whose only work is in onDraw: each time it draws, it copies the canvas's maximum bitmap
 * width and height into BitmapSampler's static fields. The values are therefore known only after
 * the view has been drawn at least once.
 */
package com.mivorio.dev65728.app201601;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Added to the content view by {@link BitmapSampler#detectMaxTextureSize}; when it is drawn it
 * reads the canvas's limits into the sampler.
 */
final class MaxTextureSizeView extends View {

    MaxTextureSizeView(final Context context) {
        super(context);
    }

    @Override
    protected final void onDraw(final Canvas canvas) {
        BitmapSampler.maxTextureWidth = canvas.getMaximumBitmapWidth();
        BitmapSampler.maxTextureHeight = canvas.getMaximumBitmapHeight();
    }
}
