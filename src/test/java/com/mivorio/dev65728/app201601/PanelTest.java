/*
 * Shows a real layout as an AnimatedPanel in a fresh activity, advances the main looper's clock,
 * and checks whether the panel is still visible. EmptyBanner refuses to show itself, so the group
 * holds only the AboutPanel's view. On a small screen the view is gone after about 20.9 seconds,
 * while on a large screen it stays visible. The qualifiers are set before showPanel builds the
 * activity, so the screen size applies to the whole run.
 */
package com.mivorio.dev65728.app201601;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    /** A caller's panel, as AnimatedPanel's subclasses are written outside it. */
    static final class AboutPanel extends AnimatedPanel {
        @Override
        protected boolean prepareView(final View view) {
            return true;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.about15209;
        }

        @Override
        protected boolean canShow() {
            return true;
        }
    }

    private static View showPanel() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout group = new FrameLayout(activity);
        activity.setContentView(group);
        // show returns true and adds one child to the group, while EmptyBanner's false return adds
        // nothing, as the child count of 1 confirms.
        assertTrue(new AboutPanel().show(activity, group, SlideDirection.DOWN));
        assertFalse(new EmptyBanner().show(activity, group, SlideDirection.DOWN));
        assertEquals(1, group.getChildCount());
        final View panel = group.getChildAt(0);
        // At 19.9 seconds the panel is still on screen, and both tests rely on this before the
        // extra second is run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19900));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // One more second of looper time passes the point at which the small-screen panel is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return panel;
    }

    @Test
    public void panelSlidesAwayOnASmallScreen() {
        RuntimeEnvironment.setQualifiers("w320dp-h480dp");
        assertEquals(View.GONE, showPanel().getVisibility());
    }

    @Test
    public void panelStaysOnALargeScreen() {
        RuntimeEnvironment.setQualifiers("w600dp-h960dp");
        assertEquals(View.VISIBLE, showPanel().getVisibility());
    }
}
