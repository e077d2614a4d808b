/*
 * One queued load: the URL to fetch and the callback that receives the drawable, both set by
 * AsyncImageLoader.load.
 */
package com.mivorio.dev65728.app201601;

final class ImageRequest {
    public String url;
    public DrawableCallback callback;

    final AsyncImageLoader loader;

    private ImageRequest(final AsyncImageLoader loader) {
        this.loader = loader;
    }

    ImageRequest(final AsyncImageLoader loader, final byte unused) {
        this(loader);
    }
}
