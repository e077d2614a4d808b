/*
 * Robolectric tests for Dashboard. Row clicks must start the matching SCREENS entry, and the
 * first-start dialog must appear only once across activities. Thumbnails must travel from the
 * background worker to the view through the main looper, and ImageViewTarget must leave alone a
 * view tagged for another position.
 */
package com.mivorio.dev65728.app201601;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void rowClickStartsThatRowsScreen() {
        final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        final ListView list = dashboard.getListView();

        // A null view is enough, because onListItemClick uses only the position.
        list.performItemClick(null, 0, 0);
        assertEquals(Website103082.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Position 4 is About15209, the fifth entry of SCREENS.
        list.performItemClick(null, 4, 4);
        assertEquals(About15209.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartDialogShowsOnlyOnce() {
        // setup runs the lifecycle through onResume, so StartupHelper runs against fresh
        // preferences and dialog 0 is shown.
        Robolectric.buildActivity(Dashboard.class).setup();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Mivorio", shadowOf(dialog).getTitle().toString());

        // Building another screen afterwards must not add a dialog, so the count stays at the
        // single one from Dashboard.
        Robolectric.buildActivity(Website148733.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void thumbnailsArriveFromTheBackgroundWorker() throws Exception {
        // Only create runs, so the list is never laid out and rows are taken directly from the
        // adapter.
        final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).create().get();
        final DashboardAdapter adapter = (DashboardAdapter) dashboard.getListAdapter();
        final ListView list = dashboard.getListView();

        final ImageView first = (ImageView) adapter.getView(2, null, list).findViewById(R.id.dashboard_thumbnail);
        assertNull(bitmapOf(first));
        // The waiting view is tagged with its position as an Integer, which is what
        // ImageViewTarget compares against.
        assertEquals(2, first.getTag());
        // Polls for up to 10 seconds, because the worker decodes on its own thread and the main
        // looper must be idled for the posted delivery to run.
        final long end = System.currentTimeMillis() + 10000;
        while (bitmapOf(first) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(bitmapOf(first));
        // ImageViewTarget clears the tag once the image lands, which marks the view as no longer
        // waiting.
        assertNull(first.getTag());

        // A fresh row for the same position must already hold a bitmap and carry no waiting tag.
        final ImageView again = (ImageView) adapter.getView(2, null, list).findViewById(R.id.dashboard_thumbnail);
        assertNotNull(bitmapOf(again));
        assertNull(again.getTag());
    }

    /** The adapter clears a waiting thumbnail with setImageBitmap(null): a drawable without a bitmap. */
    private static Bitmap bitmapOf(final ImageView view) {
        // Returns null both when there is no drawable and when the BitmapDrawable holds no bitmap.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void targetLeavesAViewRecycledForAnotherPositionAlone() {
        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        final Drawable image = new ColorDrawable(0xff00ff00);

        // Tag 3 means the view waits for position 3, so the target for position 1 must leave both
        // the drawable and the tag untouched.
        view.setTag(3);
        new ImageViewTarget(view, 1).onDrawableLoaded(image);
        assertNull(view.getDrawable());
        assertEquals(3, view.getTag());

        // A target for the matching position 3 sets the drawable and clears the tag.
        new ImageViewTarget(view, 3).onDrawableLoaded(image);
        assertEquals(image, view.getDrawable());
        assertNull(view.getTag());
    }
}
