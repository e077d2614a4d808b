package com.mivorio.dev65728.app201601;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a dashboard list row.
 */
final class DashboardViewHolder {

    /**
     * Each stays null when the row layout lacks the matching id.
     */
    TextView title = null;
    TextView subtitle = null;
    ImageView thumbnail = null;
    int position = 0;
}
