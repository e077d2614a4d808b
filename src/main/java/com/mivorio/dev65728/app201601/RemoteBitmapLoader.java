/*
 * Fetches an image over a URLConnection and decodes it into a Bitmap, returning null instead of
 * throwing on any failure.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class RemoteBitmapLoader {

    private static final String TAG = RemoteBitmapLoader.class.getName();

    public static Bitmap load(final String url) {
        return download(url);
    }

    /**
     * Downloads and decodes a bitmap from the given URL.
     *
     * @param url the URL
     * @return the Bitmap, or <code>null</code> if it could not be loaded
     */
    private static Bitmap download(final String url) {
        URL location;
        URLConnection connection;
        InputStream inputStream = null;
        InputStream skippingInputStream = null;
        Bitmap bitmap = null;

        // A malformed URL or an IOException at any step leaves bitmap null.
        try {
            location = new URL(url);

            connection = location.openConnection();
            connection.connect();

            inputStream = connection.getInputStream();
            // Any skip asked of the stream during decoding is carried out in full rather than
            // stopping short.
            skippingInputStream = new FullySkippingInputStream(inputStream);
            // decodeStream itself returns null for data it cannot decode.
            bitmap = BitmapFactory.decodeStream(skippingInputStream);
        } catch (MalformedURLException e) {
            // ignore
        } catch (IOException e) {
            // ignore
        } finally {
            // Runs on success and on failure alike. An IOException while closing is ignored, and
            // the result is kept.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != skippingInputStream) {
                    skippingInputStream.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }

        return bitmap;
    }
}
