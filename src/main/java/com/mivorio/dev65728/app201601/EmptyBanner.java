/*
 * A panel that never appears: it reports it cannot show, builds no view, and show returns false,
 * so it can stand wherever a panel is expected.
 */
package com.mivorio.dev65728.app201601;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyBanner extends AnimatedPanel {

	@Override
	protected final boolean canShow() {
		return false;
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		return null;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup banner, SlideDirection showAnimation) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		
		return 0;
	}

	@Override
	protected final boolean prepareView(View view) {
		return false;
	}

}
