/*
 * Reads a boolean from the default shared preferences and, while it is still unset, saves it as
 * true and asks the activity to show dialog 0.
 */
package com.mivorio.dev65728.app201601;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows the first-start dialog (dialog 0) on the app's first start only.
 */
final class StartupHelper {

	private static final String FIRST_START_DONE = "first_start_done";

	private StartupHelper() {
	}

	@SuppressWarnings("deprecation")
	static void init(final Activity activity) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		if (!preferences.getBoolean(FIRST_START_DONE, false)) {
			// The flag is saved before the dialog is shown, so a later start finds it set even if
			// this dialog is never dismissed.
			preferences.edit().putBoolean(FIRST_START_DONE, true).commit();
			activity.showDialog(0);
		}
	}
}
