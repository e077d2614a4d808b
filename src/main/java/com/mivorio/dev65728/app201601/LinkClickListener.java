package com.mivorio.dev65728.app201601;

import android.view.View;

/**
 * Passes the associated link to the about screen when the view is clicked.
 */
final class LinkClickListener implements View.OnClickListener {
    final About15209 about;
    final String url;

    LinkClickListener(final About15209 about, final String url) {
        this.about = about;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The URL is fixed when the listener is built, so it does not depend on the clicked view.
        about.openUrl(url);
    }
}
