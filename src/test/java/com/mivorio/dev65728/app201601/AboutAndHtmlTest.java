/*
 * Robolectric tests for the two static screens. Tapping each About link must start an ACTION_VIEW
 * intent whose data equals the matching string resource, and Html9224 must load its asset page
 * with a GeoWebChromeClient installed.
 */
package com.mivorio.dev65728.app201601;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAndHtmlTest {

    @Test
    public void aboutLinksOpenInTheirApp() {
        final About15209 about = Robolectric.buildActivity(About15209.class).setup().get();

        about.findViewById(R.id.about_website).performClick();
        // getNextStartedActivity removes the oldest recorded start, so each click is checked
        // against its own intent.
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(about.getString(R.string.about_website), started.getDataString());

        about.findViewById(R.id.about_email).performClick();
        started = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(about.getString(R.string.about_email), started.getDataString());
    }

    @Test
    public void htmlScreenShowsTheBundledPage() throws Exception {
        final Html9224 html = Robolectric.buildActivity(Html9224.class).setup().get();
        // The expected URL must match the string passed to loadUrl in Html9224 exactly.
        assertEquals("file:///android_asset/Html9224/index.html", shadowOf(html.webView).getLastLoadedUrl());
        assertTrue(shadowOf(html.webView).getWebChromeClient() instanceof GeoWebChromeClient);
        // open throws if index.html is not among the assets, which fails the test.
        html.getAssets().open("Html9224/index.html").close();
    }
}
