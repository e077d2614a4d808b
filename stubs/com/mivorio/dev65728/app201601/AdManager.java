// Stand-in for the ad service, which is not rebuilt here: it takes the screens' lifecycle calls
// and shows no ads.
package com.mivorio.dev65728.app201601;

import android.app.Activity;

public final class AdManager {

	private AdManager() {
	}

	public static void onActivityBackPressed(final Activity activity) {
	}

	public static void onActivityDestroyed(final Activity activity) {
	}

	public static void onBeforePause() {
	}

	public static void onActivityPaused(final Activity activity) {
	}

	public static void onActivityResumed(final Activity activity) {
	}

	public static void onActivityStarted() {
	}

	public static void onActivityStopped() {
	}
}
