/*
 * Checks three parts of image loading under Robolectric. First, BitmapSampler's decoded size is
 * decided by the requested size, and then by the texture limit that MaxTextureSizeView records
 * while it draws. Second, AsyncImageLoader fetches from a local HTTP server into an ImageView and
 * serves a repeat request from its cache. Third, FullySkippingInputStream finishes a skip that the
 * wrapped stream refuses. BitmapSampler's texture limits are static fields shared by every test,
 * so the sampling test zeroes them before it starts and again when it ends.
 */
package com.mivorio.dev65728.app201601;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void samplingUsesTheRequestAndThenTheDrawnTextureSize() {
        final Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Zero limits mean no texture size has been recorded yet, so only the 20 by 20 request can
        // shape the next decode.
        BitmapSampler.maxTextureWidth = 0;
        BitmapSampler.maxTextureHeight = 0;
        assertEquals(16, BitmapSampler.decodeSampledResource(resources, R.drawable.icon_about, 20, 20).getWidth());

        // A canvas whose reported maximum bitmap size is 8 by 8 stands in for the hardware limit
        // that MaxTextureSizeView reads when it draws.
        final Canvas smallTextures = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public int getMaximumBitmapWidth() {
                return 8;
            }

            @Override
            public int getMaximumBitmapHeight() {
                return 8;
            }
        };
        new MaxTextureSizeView(RuntimeEnvironment.getApplication()).draw(smallTextures);
        // The 1000 by 1000 request would allow a far larger bitmap, so the height of 8 can only
        // come from the limit recorded by the draw above.
        assertEquals(8, BitmapSampler.decodeSampledResource(resources, R.drawable.icon_about, 1000, 1000).getHeight());
        // The limits stay set after the test, so they are cleared here to keep later decodes from
        // being capped at 8.
        BitmapSampler.maxTextureWidth = 0;
        BitmapSampler.maxTextureHeight = 0;
    }

    @Test
    public void imageByUrlArrivesOnTheViewAndThenComesFromTheCache() throws Exception {
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // A socket is bound to get a free port and then closed, so the missing URL points at a
        // port with nothing listening and its connection fails.
        final ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        final String missing = "http://127.0.0.1:" + closed.getLocalPort() + "/image.png";
        closed.close();
        try {
            final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png";
            final AsyncImageLoader loader = AsyncImageLoader.create();
            final ImageView failed = new ImageView(RuntimeEnvironment.getApplication());
            final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

            // A null result means the image is not cached yet and will reach the view later
            // through the callback.
            assertNull(loader.load(missing, new ImageViewCallback(failed, missing)));
            assertNull(loader.load(url, new ImageViewCallback(view, url)));
            assertNull(view.getDrawable());
            // Delivery is posted to the main looper, so the loop idles it every 10 ms for up to 10
            // seconds until the drawable appears.
            final long end = System.currentTimeMillis() + 10000;
            while (view.getDrawable() == null && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One worker takes the requests in turn, so the failed one is over by now.
            assertNull(failed.getDrawable());
            assertEquals(12, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

            // A repeat load with no callback returns the cached drawable at once, and assertSame
            // shows it holds the very bitmap the view received.
            final Drawable cached = loader.load(url, null);
            assertSame(((BitmapDrawable) view.getDrawable()).getBitmap(), ((BitmapDrawable) cached).getBitmap());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void skipCoversTheWholeCountUntilTheEnd() throws Exception {
        // The wrapped stream's skip always returns 0, so FullySkippingInputStream has to get past
        // the bytes some other way.
        final InputStream stalling = new FilterInputStream(new ByteArrayInputStream(new byte[] {0, 1, 2, 3, 4, 5, 6, 7})) {
            @Override
            public long skip(final long n) {
                return 0;
            }
        };
        final FullySkippingInputStream in = new FullySkippingInputStream(stalling);
        assertEquals(5, in.skip(5));
        assertEquals(5, in.read());
        // After skipping 5 bytes and reading byte 5, only bytes 6 and 7 remain, so a request to
        // skip 100 covers 2, and the next read finds the end.
        assertEquals(2, in.skip(100));
        assertEquals(-1, in.read());
    }
}
