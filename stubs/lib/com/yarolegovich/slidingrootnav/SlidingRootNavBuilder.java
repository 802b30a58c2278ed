// Stand-in for SlidingRootNav's SlidingRootNavBuilder (not served): puts a menu layout behind the activity's content.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private boolean menuOpened;
    private int dragDistanceDp = 180;
    private float rootViewScale = 1f;
    private boolean contentClickableWhenMenuOpened = true;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        menuOpened = opened;
        return this;
    }

    /**
     * This only sets how far the content moves when the menu opens, and there is no drag gesture
     * here, unlike the library, where the user can drag the menu open.
     */
    public SlidingRootNavBuilder withDragDistance(int dp) {
        dragDistanceDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        rootViewScale = scale;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** The open/closed state is not restored: the menu starts as withMenuOpened says. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    /** Moves the content root into a SlidingRootNavLayout, above the inflated menu. */
    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu);
        layout.addView(content);
        contentParent.addView(layout);
        float dragDistancePx = dragDistanceDp * activity.getResources().getDisplayMetrics().density;
        layout.setUp(menu, content, dragDistancePx, rootViewScale, contentClickableWhenMenuOpened, menuOpened);
        return layout;
    }
}
