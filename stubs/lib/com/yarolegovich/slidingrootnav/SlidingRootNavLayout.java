// Stand-in for SlidingRootNav's SlidingRootNavLayout (not served): holds the menu and the content, which slides and shrinks to show it.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private static final long DURATION_MS = 250;

    private final Rect contentRect = new Rect();
    private View menu;
    private View content;
    private float dragDistance;
    private float rootScale;
    private boolean contentClickableWhenOpened;
    private boolean opened;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    void setUp(View menu, View content, float dragDistance, float rootScale, boolean contentClickableWhenOpened,
               boolean opened) {
        this.menu = menu;
        this.content = content;
        this.dragDistance = dragDistance;
        this.rootScale = rootScale;
        this.contentClickableWhenOpened = contentClickableWhenOpened;
        content.setPivotX(0);
        content.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> v.setPivotY((b - t) / 2f));
        this.opened = opened;
        content.setTranslationX(opened ? dragDistance : 0);
        content.setScaleX(opened ? rootScale : 1);
        content.setScaleY(opened ? rootScale : 1);
        menu.setVisibility(opened ? VISIBLE : INVISIBLE);
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    @Override
    public void openMenu() {
        opened = true;
        menu.setVisibility(VISIBLE);
        content.animate().translationX(dragDistance).scaleX(rootScale).scaleY(rootScale)
                .setDuration(DURATION_MS);
    }

    @Override
    public void closeMenu() {
        opened = false;
        content.animate().translationX(0).scaleX(1).scaleY(1).setDuration(DURATION_MS)
                .withEndAction(() -> {
                    if (!opened) menu.setVisibility(INVISIBLE);
                });
    }

    /** While the menu is open and the content is not clickable, a tap on the content closes the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only taps are handled, and dragging the content does not move it, unlike the library,
        // where a drag opens and closes the menu.
        return opened && !contentClickableWhenOpened && onContent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!opened || contentClickableWhenOpened || !onContent(ev)) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) closeMenu();
        return true;
    }

    private boolean onContent(MotionEvent ev) {
        content.getHitRect(contentRect);
        return contentRect.contains((int) ev.getX(), (int) ev.getY());
    }
}
