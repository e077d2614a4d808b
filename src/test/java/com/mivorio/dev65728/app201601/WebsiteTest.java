/*
 * Drives the Website103082 activity under Robolectric and reaches its WebView through the public
 * webView field and its shadow. The tests check which URL is loaded first, the refresh spinner and
 * reload, the page history across a saved state and the back key, the hand-off of downloads, the
 * database quota and geolocation prompts from the chrome client, and the dashboard button. Menu
 * calls go through ActionBarSherlock's wrappers around Robolectric's fake menu and items.
 */
package com.mivorio.dev65728.app201601;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;
import com.actionbarsherlock.internal.view.menu.MenuWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

/**
 * The four website screens share their code, so Website103082 stands for them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    @Test
    public void loadsItsSiteOrTheNavigationPage() {
        Website103082 site = Robolectric.buildActivity(Website103082.class).setup().get();
        // With no extra, the activity loads the URL kept in its string resource.
        assertEquals(site.getString(R.string.Website103082_webview_content), shadowOf(site.webView).getLastLoadedUrl());

        final Intent intent = new Intent().putExtra("com.mivorio.dev65728.app201601.NAVIGATION_PAGE", "/offline.html");
        site = Robolectric.buildActivity(Website103082.class, intent).setup().get();
        assertEquals("file:///android_asset/Website103082/offline.html", shadowOf(site.webView).getLastLoadedUrl());
    }

    @Test
    public void spinnerWhileLoadingAndRefresh() {
        final Website103082 site = Robolectric.buildActivity(Website103082.class).setup().get();
        final ShadowWebView web = shadowOf(site.webView);
        final RoboMenu menu = new RoboMenu(site);
        // The menu has to be created first, because the page callbacks below change the refresh
        // item found in it.
        site.onCreateOptionsMenu(new MenuWrapper(menu));
        final WebViewClient client = web.getWebViewClient();

        // Starting a page puts an action view on the refresh item as a spinner, and finishing the
        // page removes it again.
        client.onPageStarted(site.webView, "https://example.com/", null);
        assertNotNull(menu.findItem(R.id.refresh).getActionView());
        client.onPageFinished(site.webView, "https://example.com/");
        assertNull(menu.findItem(R.id.refresh).getActionView());

        // Choosing refresh asks the WebView for exactly one reload.
        site.onOptionsItemSelected(new MenuItemWrapper(menu.findItem(R.id.refresh)));
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void stateIsRestoredAndBackWalksThePageHistory() {
        final ActivityController<Website103082> controller = Robolectric.buildActivity(Website103082.class).setup();
        // Two history entries are added to the WebView, so back has a page to return to.
        shadowOf(controller.get().webView).pushEntryToHistory("https://example.com/");
        shadowOf(controller.get().webView).pushEntryToHistory("https://example.com/next");
        final Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // The window's views, action bar and panels are saved beside the page history.
        assertNotNull(state.getBundle("android:viewHierarchyState"));

        // The new activity is built from the saved bundle, so its WebView gets the two history
        // entries back.
        final Website103082 site = Robolectric.buildActivity(Website103082.class).setup(state).get();
        final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is handled and returns to the first URL, which counts as one goBack
        // call.
        assertTrue(site.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("https://example.com/", site.webView.getUrl());
        // At the first entry there is no page to go back to, so the second press makes no further
        // goBack call and the count stays at 1.
        site.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(site.webView).getGoBackInvocations());
    }

    @Test
    public void downloadIsHandedToTheSystem() {
        final Website103082 site = Robolectric.buildActivity(Website103082.class).setup().get();
        // The arguments are the URL, the user agent, an empty content disposition, the MIME type
        // and a length of 10 bytes.
        shadowOf(site.webView).getDownloadListener().onDownloadStart("https://example.com/file.pdf", "agent", "", "application/pdf", 10);
        final Intent started = shadowOf(site).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/file.pdf", started.getDataString());
    }

    @Test
    public void chromeClientGrantsQuotaAndGeolocationOnlyWhenEnabled() {
        final Website103082 site = Robolectric.buildActivity(Website103082.class).setup().get();
        final WebChromeClient chrome = shadowOf(site.webView).getWebChromeClient();
        final long[] quota = new long[1];
        // The arguments are a current quota of 0, an estimate of 5000 and a total quota of 0, and
        // the updater is then handed 10000.
        chrome.onExceededDatabaseQuota("https://example.com/", "db", 0, 5000, 0, q -> quota[0] = q);
        assertEquals(10000, quota[0]);

        final String[] allowed = new String[1];
        // The callback joins origin, allow and retain into one string, so a single assert can
        // check all three values.
        final GeolocationPermissions.Callback callback = (origin, allow, retain) -> allowed[0] = origin + allow + retain;
        chrome.onGeolocationPermissionsShowPrompt("https://example.com", callback);
        // While geolocation is off the prompt never answers, so the string stays null.
        assertNull(allowed[0]);
        site.geolocationEnabled = true;
        chrome.onGeolocationPermissionsShowPrompt("https://example.com", callback);
        // Once geolocation is enabled, the origin is allowed but not retained.
        assertEquals("https://example.comtruefalse", allowed[0]);
    }

    @Test
    public void homeReturnsToTheDashboard() {
        final Website103082 site = Robolectric.buildActivity(Website103082.class).setup().get();
        // The dashboard item counts as handled and opens Dashboard with FLAG_ACTIVITY_CLEAR_TOP,
        // so the activities above it on the stack are closed.
        assertTrue(site.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(R.id.dashboard))));
        final Intent started = shadowOf(site).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
