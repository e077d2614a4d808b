/*
 * Single-method callback that is handed a View to act on.
 */
package com.mivorio.dev65728.app201601;

import android.view.View;

public interface ViewCallback {

    void accept(final View view);
}
