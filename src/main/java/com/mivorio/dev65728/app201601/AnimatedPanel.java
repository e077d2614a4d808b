package com.mivorio.dev65728.app201601;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * This is the base class for a panel that is added to a view group and,
 * on small screens, slides out of view after a delay.
 */
public abstract class AnimatedPanel {

    boolean shown;
    PanelListener listener;

    public AnimatedPanel() {
        shown = false;
    }

    /**
     * Creates a view given the layout inflater, which can then be used for showing the panel,
     * or merely to be inserted into a ViewGroup for later revealing/showing.
     *
     * @param inflater the layout inflater
     * @return the newly created view, or <code>null</code>
     */
    public View createView(final LayoutInflater inflater) {
        // Stays null when canShow() is false or there is no inflater, so callers must check the
        // result.
        View view = null;
        final int layoutId = getLayoutId();
        if (canShow() && inflater != null) {
            // Inflated without a parent, so the root's layout params are not applied until the
            // view is added to a group.
            view = inflater.inflate(layoutId, null);
            if (view != null) {
                prepareView(view);
            }
        }

        return view;
    }

    /**
     * Adds the panel to the group and returns true once it is added, even when no slide-out is
     * scheduled. Only on small screens does the panel slide away, 20 seconds later.
     */
    public boolean show(final Activity activity, final ViewGroup view, final SlideDirection direction) {
        boolean result = false;

        if (activity != null && view != null) {
            // create the view
            View layout = createView(activity.getLayoutInflater());
            if (layout != null) {
                view.addView(layout);
                result = true;
                // Only DOWN and UP schedule a slide-out; any other direction leaves the panel in
                // place.
                switch (direction) {
                    case DOWN: {
                        if (ScreenUtils.isSmallScreen(activity)) {
                            // The handler is bound to the calling thread's looper, so show() needs
                            // a thread with a looper, normally the UI thread.
                            final Handler myHandler = new Handler();

                            // Moves by the panel's own height, from Y offset 0 to 1.0 of itself,
                            // e.g. a 120 px panel moves 120 px down over 500 ms.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                                                                  Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                            animation.setDuration(500);
                            AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.0f);
                            animation.setInterpolator(accelerateInterpolator);

                            animation.setAnimationListener(new AnimationEndListener(layout));

                            // 20000 ms is 20 seconds before the hide starts.
                            myHandler.postDelayed(new HideRunnable(layout, animation), 20000);
                        }
                    }
                    break;

                    case UP: {
                        if (ScreenUtils.isSmallScreen(activity)) {
                            final Handler myHandler = new Handler();

                            // Same slide, but to -1.0 of its own height, ending fully above where
                            // it started.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                                                                  Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                            animation.setDuration(500);
                            AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.0f);
                            animation.setInterpolator(accelerateInterpolator);

                            animation.setAnimationListener(new AnimationEndListener(layout));

                            myHandler.postDelayed(new HideRunnable(layout, animation), 20000);
                        }
                    }
                    break;
                }
            }
        }

        return result;
    }

    /**
     * This method is used to associate any pertinent data with the given view.
     *
     * @param view the already loaded view
     * @return <code>true</code> if successfully prepared, <code>false</code> otherwise
     */
    protected abstract boolean prepareView(final View view);

    /**
     * This method is used to return the correct layout for the panel.
     *
     * @return the layout id of a view
     */
    protected abstract int getLayoutId();

    /**
     * @return <code>true</code> if we can show the panel, <code>false</code> otherwise
     */
    protected abstract boolean canShow();

    protected void onPreShow(final Activity activity) {
        // override as needed
    }

    protected void onPostShow(final Activity activity) {
        // override as needed
    }

    protected void onPreHide(final Activity activity) {
        // override as needed
    }

    /**
     * Does nothing when no listener is set.
     */
    protected final void notifyListener(final View view) {
        if (listener != null) {
            listener.onAction(view);
        }
    }
}
