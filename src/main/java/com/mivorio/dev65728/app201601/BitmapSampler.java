/*
 * Decodes drawable resources, downsampled by a power of two, so that each side fits within both
 * the caller's size and the largest texture size known for the device. detectMaxTextureSize sets
 * that limit; until it is set, 1024 is used.
 */
package com.mivorio.dev65728.app201601;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewGroup;

public final class BitmapSampler {
    static int maxTextureWidth;
    static int maxTextureHeight;

    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int reqWidth;
        int reqHeight;

        if (maxTextureWidth > 0) {
            reqWidth = maxTextureWidth;
        } else {
            reqWidth = 1024;
        }
        if (maxTextureHeight > 0) {
            reqHeight = maxTextureHeight;
        } else {
            reqHeight = 1024;
        }

        // The caller's size can only lower the limit. For example, with no detected texture size,
        // a 3000x2000 image and a request of 800x600 give limits of 800 and 600. The sample size
        // goes 1, 2, 4, and at 4 the image is 750x500, which fits, so 4 is returned.
        if (maxWidth < reqWidth) {
            reqWidth = maxWidth;
        }
        if (maxHeight < reqHeight) {
            reqHeight = maxHeight;
        }

        int inSampleSize = 1;

        if (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
            while ((height / inSampleSize) > reqHeight
                    || (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledResource(final Resources resources, final int resourceId, final int requestedWidth, final int requestedHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels. The
        // second pass then decodes with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resourceId, options);

        options.inSampleSize = calculateInSampleSize(options, requestedWidth, requestedHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resourceId, options);
    }

    public static void detectMaxTextureSize(Activity context) {
        // Below API 14 the limit is fixed at 1024 by 1024. Otherwise a MaxTextureSizeView is added
        // to the content view, unless both values are already positive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            boolean detected = false;
            if (maxTextureWidth > 0 && maxTextureHeight > 0) {
                detected = true;
            }

            if (!detected) {
                ViewGroup contentView = (ViewGroup) context.findViewById(android.R.id.content);
                if (contentView != null) {
                    // add a view that determines the maximum texture size
                    MaxTextureSizeView testView = new MaxTextureSizeView(context);

                    contentView.addView(testView);
                }
            }
        } else {
            maxTextureWidth = 1024;
            maxTextureHeight = 1024;
        }
    }
}
