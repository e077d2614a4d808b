/*
 * Adapter for the dashboard list. Each position shows the title and subtitle at that index of two
 * string-array resources, plus a thumbnail from an ImageLoadManager keyed by position. getView
 * reuses row views through a DashboardViewHolder. It shows a cached thumbnail at once, or it
 * queues a LoadRequest for the manager's worker thread and leaves the image empty. release()
 * recycles the style array and releases the image manager.
 */
package com.mivorio.dev65728.app201601;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardAdapter extends BaseAdapter {

    protected final LayoutInflater inflater;
    private final Context context;
    /**
     * The layout and view ids get defaults in the constructor. Subclasses can reassign these
     * protected fields before rows are inflated.
     */
    protected int rowLayout;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;
    private String[] titles;
    private String[] subtitles;
    private ImageLoadManager imageLoader = null;
    private Bitmap placeholder = null;
    private int accentColor;

    private TypedArray styleArray;

    @SuppressWarnings("ResourceType")
    public DashboardAdapter(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // default assignment
        rowLayout = R.layout.mivorio_dashboard_list_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;
        Resources resources = context.getResources();
        if (resources != null) {
            titles = resources.getStringArray(R.array.activity_titles);
            subtitles = resources.getStringArray(R.array.activity_subtitles);

            imageLoader = new ImageLoadManager(new ImageDiskCache(context), context);
            // Falls back to a fixed color when the accent color resource is missing.
            try {
                accentColor = resources.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException e) {
                accentColor = 0xff0084c1;
            }
        } else {
            accentColor = 0xff0084c1;
        }
    }

    public final void release() {
        if (styleArray != null) {
            styleArray.recycle();
        }
        if (imageLoader != null) {
            imageLoader.release();
        }
    }

    public final void updateResources(final Context context) {
        if (context != null && imageLoader != null) {
            final Resources r = context.getResources();
            if (r != null) {
                imageLoader.updateResources(r);
            }
        }
    }

    @Override
    public int getCount() {
        // The row count follows the titles array. subtitles is indexed by the same position, so it
        // needs at least as many entries.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, which is why hasStableIds reports true while the arrays
        // stay unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DashboardViewHolder holder;
        if (view == null) {
            // Inflates with the parent so the row gets layout params, but without attaching it,
            // because the list attaches rows itself.
            view = inflater.inflate(rowLayout, viewGroup, false);
            if (view != null) {
                holder = new DashboardViewHolder();
                holder.title = (TextView) view.findViewById(titleId);
                holder.subtitle = (TextView) view.findViewById(subtitleId);
                holder.thumbnail = (ImageView) view.findViewById(thumbnailId);

                view.setTag(holder);
            }
        }
        if (view != null) {
            holder = (DashboardViewHolder) view.getTag();
            if (holder != null) {
                if (holder.thumbnail != null) {
                    final ImageViewTarget target = new ImageViewTarget(holder.thumbnail, i);
                    // Tags the thumbnail with the position it is waiting for. The tag is cleared
                    // below when a cached drawable is set directly.
                    holder.thumbnail.setTag(i);

                    final ImageLoadManager loader = imageLoader;
                    Drawable d = null;
                    if (loader.cache.contains(i)) {
                        d = loader.cache.get(i);
                    }
                    if (d == null) {
                        // not cached yet: queue it for the background thread
                        final LoadRequest request = new LoadRequest(loader, (byte) 0);
                        request.position = i;
                        request.target = target;
                        loader.requests.add(request);
                        // A Thread can be started only once. A new manager thread is started, a
                        // finished one is replaced by a fresh Thread over the same worker, and in
                        // any other state the request is only queued.
                        if (loader.thread.getState() == Thread.State.NEW) {
                            loader.thread.start();
                        } else if (loader.thread.getState() == Thread.State.TERMINATED) {
                            loader.thread = new Thread(loader.worker);
                            loader.thread.start();
                        }
                    }

                    if (d != null) {
                        holder.thumbnail.setImageDrawable(d);
                        holder.thumbnail.setTag(null);
                    } else {
                        // Clears any image a recycled row may still show from another position.
                        holder.thumbnail.setImageBitmap(null);
                    }
                }
                if (holder.subtitle != null) {
                    String subtitle = subtitles[i];
                    holder.subtitle.setText(subtitle);
                    // An empty subtitle is hidden with GONE so that it takes no space in the row.
                    if (subtitle.equals("")) {
                        holder.subtitle.setVisibility(View.GONE);
                    } else {
                        holder.subtitle.setVisibility(View.VISIBLE);
                    }
                }
                if (holder.title != null) {
                    holder.title.setText(titles[i]);
                }
            }
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
