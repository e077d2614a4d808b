/*
 * Holds the action bar calls that every screen makes. Each activity calls setHomeEnabled and
 * setupNavigation from onCreate, and its onOptionsItemSelected asks handleOptionsItem before the
 * default handling.
 */
package com.mivorio.dev65728.app201601;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar calls that every screen shares: the app navigates through its dashboard, so the
 * bar keeps standard navigation.
 */
final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/**
	 * The activity argument is not read, so every screen gets standard navigation.
	 */
	static int getNavigationMode(final Activity activity) {
		return ActionBar.NAVIGATION_MODE_STANDARD;
	}

	/**
	 * The precondition is that actionBar is non-null, because it is dereferenced at once; callers
	 * check for null first.
	 */
	static void setupNavigation(final ActionBar actionBar, final int navMode) {
		actionBar.setNavigationMode(navMode);
	}

	/**
	 * Does nothing when the screen has no action bar.
	 */
	static void updateNavigation(final ActionBar actionBar, final int navMode) {
		if (actionBar != null) {
			setupNavigation(actionBar, navMode);
		}
	}

	static void setHomeEnabled(final ActionBar actionBar, final boolean enabled) {
		// Needs a non-null bar, the same as setupNavigation.
		actionBar.setHomeButtonEnabled(enabled);
	}

	/**
	 * Answers the "Home" item by going back to the dashboard, closing the screens above it.
	 *
	 * @return <code>true</code> if the item was handled, <code>false</code> otherwise
	 */
	static boolean handleOptionsItem(final Activity activity, final MenuItem item) {
		if (item.getItemId() == R.id.dashboard) {
			final Intent intent = new Intent(activity, Dashboard.class);
			// CLEAR_TOP makes an existing Dashboard in the task come forward and finishes the
			// activities above it, instead of stacking a second Dashboard.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			return true;
		}
		return false;
	}
}
