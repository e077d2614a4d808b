/*
 * Animation listener that acts only at the end of an animation, by switching the view it holds to
 * GONE; the start and repeat callbacks are empty.
 */
package com.mivorio.dev65728.app201601;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes a panel out of the layout (GONE) once its slide has ended.
 */
final class AnimationEndListener implements Animation.AnimationListener {

	final View layout;

	AnimationEndListener(final View layout) {
		this.layout = layout;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// GONE rather than INVISIBLE, so the view also stops taking up space in the layout.
		layout.setVisibility(View.GONE);
	}
}
