/*
 * Lists the screens through DashboardAdapter and starts SCREENS[position] when a row is tapped, so
 * the row order and the SCREENS order must agree. onCreate also starts the texture-size detection
 * and the first-start check, which may request dialog 0 from onCreateDialog. onDestroy releases
 * the adapter before the activity is torn down.
 */
package com.mivorio.dev65728.app201601;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher: one row per screen, in the order of the activity titles array.
 */
public class Dashboard extends SherlockListActivity {

	/**
	 * The index is the list position: the tests expect position 0 to open Website103082 and
	 * position 4 to open About15209.
	 */
	static final Class[] SCREENS = {
		Website103082.class,
		Website148733.class,
		Website148734.class,
		Website148735.class,
		About15209.class,
		Html9224.class
	};

	private DashboardAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new DashboardAdapter(this);
		setListAdapter(adapter);

		BitmapSampler.detectMaxTextureSize(this);
		StartupHelper.init(this);
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// The row position indexes SCREENS directly; the view and id are not used.
		startActivity(new Intent(this, SCREENS[position]));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 is answered here, which is the id StartupHelper passes to showDialog.
		if (id == 0) {
			return DialogFactory.createDialog(this);
		}
		return super.onCreateDialog(id);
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

	@Override
	protected void onDestroy() {
		// Released before super.onDestroy, while the activity is still intact.
		adapter.release();
		super.onDestroy();
	}
}
