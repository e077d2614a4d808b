/*
 * Builds the welcome AlertDialog, titled with the app name; its OK button has no listener, so
 * tapping it only dismisses the dialog.
 */
package com.mivorio.dev65728.app201601;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the first-start dialog that the screens answer for dialog 0.
 */
final class DialogFactory {

	private DialogFactory() {
	}

	/**
	 * Called from Dashboard.onCreateDialog for id 0.
	 */
	static Dialog createDialog(final Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.welcome_message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
