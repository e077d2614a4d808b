/*
 * Click listener that hands its fixed URL to the owner's openUrl on every tap.
 */
package com.mivorio.dev65728.app201601;

import android.view.View;

final class UrlClickListener implements View.OnClickListener {
	
	final String url;
	
	final About15209 owner;

	UrlClickListener(About15209 owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		owner.openUrl(url);
	}
}
