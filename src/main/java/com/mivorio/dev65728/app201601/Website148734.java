/*
 * Shows web content in a configured WebView under an action bar with a refresh item. onCreate
 * loads a bundled asset page named by an intent extra, else the saved WebView state, else a URL
 * from string resources. Lifecycle callbacks notify AdManager and pause or resume the WebView and
 * cookie syncing in step. The back key walks page history first.
 */
package com.mivorio.dev65728.app201601;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website148734 extends SherlockActivity {
	
	/**
	 * -1 marks it unset. onCreate fills it from ActionBarHelper, and onStart reapplies it each
	 * time the activity becomes visible.
	 */
	int navMode = -1;
	
	private int selectedNavItem = -1;
	
	boolean paused = false;
	/**
	 * When true, onCreateOptionsMenu puts the spinner on the refresh item as soon as the menu
	 * exists.
	 */
	boolean progressVisible = false;

	boolean geolocationEnabled = false;
	
	private boolean zoomEnabled = true;

	WebView webView;

	// Calls a no-argument WebView method by name, ignoring it when unavailable.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {			
				// Reflection lets the same code run whether or not this WebView exposes the
				// method. Lookup and invocation failures are all caught and dropped.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException ignore) {
	
			} catch (IllegalAccessException ignore) {
	
			} catch (InvocationTargetException ignore) {
	
			}
		}
	}

	private MenuItem refreshItem;

	protected final void showActionProgress() {

		if (refreshItem != null) {
			
			// Replaces the refresh button with the progress layout. hideActionProgress restores
			// the button by clearing the action view.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);

		}

	}

	protected final void hideActionProgress() {

		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}

	}	
	

	@Override
	public void onBackPressed() {
		AdManager.onActivityBackPressed(this);
		super.onBackPressed();
	}


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website148734);

		if (navMode == -1) {
			navMode = ActionBarHelper.getNavigationMode(this);
		}

		final ActionBar actionBar = getSupportActionBar();
		
		if (actionBar != null) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
    	    ActionBarHelper.setupNavigation(actionBar, navMode);
		}
		
		// getInstance in onResume and onPause needs this instance to exist, so it is created
		// before the WebView is set up.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Site148734ChromeClient(this, (byte) 0));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Site148734PageClient(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
                
		// PluginState is only available above ECLAIR_MR1, so older devices skip this call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
	

		webView.setDownloadListener(new Site148734DownloadHandler(this));

		String navigationPage = "";
		
		final Intent intent = getIntent();

		if (intent != null) {
			navigationPage = intent.getStringExtra("com.mivorio.dev65728.app201601.NAVIGATION_PAGE");
		}
		
		if (navigationPage != null && !navigationPage.equals("")) {
			String assetPath = "file:///android_asset/Website148734" + navigationPage;
			webView.loadUrl(assetPath);
		} else if (savedInstanceState != null){
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website148734_webview_content));	
		}

		StartupHelper.init(this);
	}
	// End onCreate

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;

		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		final MenuInflater optionsMenuInflater = getSupportMenuInflater();

		// Both resources are merged into one menu, and refresh is then found by id. findItem
		// yields null if neither resource defines it.
		optionsMenuInflater.inflate(R.menu.webview_options_menu, menu);

		optionsMenuInflater.inflate(R.menu.default_options_menu, menu);

		refreshItem = menu.findItem(R.id.refresh);

		if (progressVisible) {
			showActionProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		AdManager.onActivityDestroyed(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through page history first. Only when no history is left does the key go to
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Refresh reloads the page. Other items go to ActionBarHelper, then the superclass, and
		// false is returned only when neither handles them.
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			if (!ActionBarHelper.handleOptionsItem(this, item)) {
				if (!super.onOptionsItemSelected(item)) {
					return false;
				}
			}		
		}
		return true;
	}

	@Override
	protected void onPause() {
		// AdManager is told before super.onPause; the WebView and cookie syncing pause after it.
		AdManager.onBeforePause();
		AdManager.onActivityPaused(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdManager.onActivityResumed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes WebView history into the bundle that onCreate restores from when no navigation
		// page is requested.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		AdManager.onActivityStarted();
		ActionBarHelper.updateNavigation(getSupportActionBar(), navMode);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		AdManager.onActivityStopped();
	}	
	
	 
}
