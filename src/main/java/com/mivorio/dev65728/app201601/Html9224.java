/*
 * Loads index.html from the Html9224 asset folder into a WebView, with JavaScript enabled and a
 * GeoWebChromeClient installed. Action bar setup and the dashboard menu item go through
 * ActionBarHelper, as on the other screens.
 */
package com.mivorio.dev65728.app201601;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Shows the HTML page that ships with the app, in its assets.
 */
public class Html9224 extends SherlockActivity {

	boolean geolocationEnabled = false;

	/**
	 * Kept in a field so onKeyDown can query its history; the test also reads it.
	 */
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.html9224);

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
			ActionBarHelper.setupNavigation(actionBar, ActionBarHelper.getNavigationMode(this));
		}

		webView = (WebView) findViewById(R.id.webView1);
		// The chrome client is set before loadUrl, so it is already in place for the first page.
		webView.setWebChromeClient(new GeoWebChromeClient(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/Html9224/index.html");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first, as on the website screens.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// Returning true consumes Back, so the activity finishes only when the WebView has no
			// earlier page.
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}
}
