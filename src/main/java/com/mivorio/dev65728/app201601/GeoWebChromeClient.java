/*
 * Chrome client for the WebView of Html9224. It grows the database quota on demand and answers
 * geolocation prompts based on the owner's geolocationEnabled flag.
 */
package com.mivorio.dev65728.app201601;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class GeoWebChromeClient extends WebChromeClient {

    final Html9224 owner;

    private GeoWebChromeClient(final Html9224 owner) {
        this.owner = owner;
    }

    GeoWebChromeClient(final Html9224 owner, final byte unused) {
        this(owner);
    }

    @Override
    public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long currentQuota, final long estimatedSize, final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated size; for example, an estimate of 5 MB yields a 10 MB quota.
        quotaUpdater.updateQuota(2 * estimatedSize);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        if (owner.geolocationEnabled) {
            // Allows geolocation for this origin without retaining the choice. When the flag is
            // off, the callback is not invoked.
            callback.invoke(origin, true, false);
        }
    }
}
