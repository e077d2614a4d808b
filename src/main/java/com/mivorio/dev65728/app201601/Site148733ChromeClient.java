/*
 * WebChromeClient for Website148733. It doubles the estimated size whenever a Web SQL database
 * quota is exceeded and answers geolocation prompts from the owner's geolocationEnabled flag.
 */
package com.mivorio.dev65728.app201601;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class Site148733ChromeClient extends WebChromeClient {

    final Website148733 owner;

    private Site148733ChromeClient(final Website148733 owner) {
        this.owner = owner;
    }

    /**
     * The byte parameter is unused; it only selects this constructor.
     */
    Site148733ChromeClient(final Website148733 owner, final byte unused) {
        this(owner);
    }

    @Override
    public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long currentQuota, final long estimatedSize, final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
        // The new quota is twice the estimate; for example, an estimatedSize of 2000000 bytes
        // yields a quota of 4000000.
        quotaUpdater.updateQuota(2 * estimatedSize);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // With the flag false, the callback is not invoked. With it true, the origin is allowed,
        // and retain=false keeps the grant from being stored.
        if (owner.geolocationEnabled) {
            callback.invoke(origin, true, false);
        }
    }
}
