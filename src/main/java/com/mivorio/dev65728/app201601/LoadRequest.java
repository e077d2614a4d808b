/*
 * One queued thumbnail job: the list position to load and the callback that receives the drawable,
 * linked to the manager whose queue holds it.
 */
package com.mivorio.dev65728.app201601;

final class LoadRequest {
    public int position;
    public DrawableCallback target;

    final ImageLoadManager manager;

    private LoadRequest(final ImageLoadManager manager) {
        this.manager = manager;
    }

    /**
     * The byte parameter is unused; it only selects this constructor.
     */
    LoadRequest(final ImageLoadManager manager, final byte unused) {
        this(manager);
    }
}
