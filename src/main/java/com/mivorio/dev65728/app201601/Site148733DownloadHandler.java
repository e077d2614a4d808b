/*
 * DownloadListener for Website148733 that opens every download URL through an ACTION_VIEW intent
 * started from the owner activity.
 */
package com.mivorio.dev65728.app201601;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the system, which picks the app that opens it.
 */
final class Site148733DownloadHandler implements DownloadListener {

    final Website148733 owner;

    Site148733DownloadHandler(final Website148733 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // Only the URL reaches the intent; the user agent, disposition, MIME type and length are
        // not passed on.
        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
