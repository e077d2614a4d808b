/*
 * Finds the launch intent that the package manager returns for the app's package and builds that
 * activity. It then checks that the activity is a Dashboard and that its adapter shows one row per
 * entry of activity_titles, in the same order.
 */
package com.mivorio.dev65728.app201601;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would: the activity that the manifest names for the launch intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsOneRowPerScreen() throws Exception {
        // Returns null when the manifest declares no launcher activity for the package, and the
        // next line then throws.
        final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mivorio.dev65728.app201601");
        // The class is loaded by name, so the test follows whatever the manifest declares instead
        // of assuming Dashboard.
        final Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(activity instanceof Dashboard);

        final ListView list = ((Dashboard) activity).getListView();
        final ListAdapter adapter = list.getAdapter();
        final String[] titles = activity.getResources().getStringArray(R.array.activity_titles);
        // The row count must equal the number of titles, so adding a screen means extending the
        // titles array as well.
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row for every position.
            final View row = adapter.getView(i, null, list);
            final TextView title = (TextView) row.findViewById(R.id.dashboard_title);
            final TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            // Printed only to the test log; the assertions below do the checking.
            System.out.println(title.getText() + " | " + subtitle.getText());
            assertEquals(titles[i], title.getText().toString());
            // The subtitle's visibility must follow its text: empty text requires GONE, and any
            // text, for example "x", requires VISIBLE.
            assertEquals(subtitle.getText().length() == 0 ? View.GONE : View.VISIBLE, subtitle.getVisibility());
        }
    }
}
