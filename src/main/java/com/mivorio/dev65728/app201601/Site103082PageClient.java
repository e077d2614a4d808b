/*
 * WebViewClient for Website103082 that mirrors page loading in the owner. onPageStarted sets
 * progressVisible and shows the action bar progress, and onPageFinished clears both.
 */
package com.mivorio.dev65728.app201601;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the action bar's spinner while a page loads.
 */
final class Site103082PageClient extends WebViewClient {

    final Website103082 owner;

    private Site103082PageClient(final Website103082 owner) {
        this.owner = owner;
    }

    /**
     * The byte parameter is unused; it only selects this constructor.
     */
    Site103082PageClient(final Website103082 owner, final byte unused) {
        this(owner);
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        // The flag lets a menu built during the load put the spinner back.
        owner.progressVisible = true;
        owner.showActionProgress();
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        // Cleared before hiding, in the same order as onPageStarted, so the flag and the spinner
        // end up agreeing.
        owner.progressVisible = false;
        owner.hideActionProgress();
    }
}
