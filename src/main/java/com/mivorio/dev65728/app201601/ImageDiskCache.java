/*
 * Stores one PNG per dashboard position in the app's cache directory, so LoadWorker can skip
 * decoding a resource it has already decoded. contains checks for the file, get decodes it back
 * and put writes it. The position is the only key, and nothing in this class deletes or replaces
 * entries except put overwriting a file.
 */
package com.mivorio.dev65728.app201601;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Thumbnails keyed by position, one PNG file each in the app's cache directory.
 */
final class ImageDiskCache {

    private final File directory;

    ImageDiskCache(final Context context) {
        directory = context.getCacheDir();
    }

    private File file(final int position) {
        // Position 2, for example, maps to thumbnail_2.png in the cache directory.
        return new File(directory, "thumbnail_" + position + ".png");
    }

    final boolean contains(final int position) {
        // Checks only that the file exists; a file that cannot be decoded still counts, which is
        // why LoadWorker also checks the result of get.
        return file(position).exists();
    }

    /**
     * @return the cached drawable, or <code>null</code> if the file cannot be read back
     */
    final Drawable get(final int position) {
        final Bitmap bitmap = BitmapFactory.decodeFile(file(position).getPath());
        // decodeFile returns null for a file that is missing or cannot be decoded, and that null
        // is passed through as the result.
        return bitmap != null ? new BitmapDrawable(bitmap) : null;
    }

    /**
     * A file that cannot be written is left out, so the position is decoded again next time.
     */
    final void put(final int position, final Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file(position));
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // ignore
        } finally {
            try {
                // out stays null when opening the file throws, so only a stream that actually
                // opened is closed.
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
