/*
 * Shows the about layout and turns its website and email views into links. Each view gets a
 * LinkClickListener built from this activity and a string resource, and a tap ends in an
 * ACTION_VIEW intent for that text. The action bar has home disabled and the shared navigation
 * mode, and the shared options menu is routed through ActionBarHelper.
 */
package com.mivorio.dev65728.app201601;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class About15209 extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about15209);

		final ActionBar actionBar = getSupportActionBar();
		// Both helper calls dereference the bar, so they run only when the theme provides one.
		if (actionBar != null) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
			ActionBarHelper.setupNavigation(actionBar, ActionBarHelper.getNavigationMode(this));
		}

		findViewById(R.id.about_website).setOnClickListener(new LinkClickListener(this, getString(R.string.about_website)));
		findViewById(R.id.about_email).setOnClickListener(new LinkClickListener(this, getString(R.string.about_email)));
	}

	/**
	 * Opens the link in the app that handles it: the browser for a web address, mail for mailto.
	 */
	final void openUrl(final String url) {
		// Uri.parse takes the resource text unchanged, and the test expects the started intent's
		// data string to equal it exactly.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// ActionBarHelper is asked first, and only items it does not consume fall to the default
		// handling.
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}
}
