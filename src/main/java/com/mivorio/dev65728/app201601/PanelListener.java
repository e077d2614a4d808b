/*
 * Callback with a single method, onAction, which receives the view the action happened on.
 */
package com.mivorio.dev65728.app201601;

import android.view.View;

/**
 * Told of an action on a panel's view.
 */
public interface PanelListener {

	void onAction(final View view);
}
