/*
 * Runnable that starts the stored animation on the stored view when it runs. It attaches no
 * listener, so any work at the animation's end must already be set on the animation.
 */
package com.mivorio.dev65728.app201601;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the slide that takes a panel out of view.
 */
final class HideRunnable implements Runnable {

	final View layout;
	final Animation animation;

	HideRunnable(final View layout, final Animation animation) {
		this.layout = layout;
		this.animation = animation;
	}

	@Override
	public final void run() {
		layout.startAnimation(animation);
	}
}
