// Stand-in for BottomNavigationViewEx (not served): material BottomNavigationView plus the label, icon, height and index helpers.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {
    private OnNavigationItemSelectedListener selectedListener;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Without animation the selected label keeps the unselected label's size, so nothing scales. */
    public void enableAnimation(boolean enable) {
        if (enable) return;
        for (ViewGroup item : itemViews()) {
            float size = Float.MAX_VALUE;
            for (TextView label : find(item, TextView.class)) size = Math.min(size, label.getTextSize());
            for (TextView label : find(item, TextView.class)) label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_SELECTED : LABEL_VISIBILITY_LABELED);
    }

    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setTextSize(float sp) {
        for (ViewGroup item : itemViews()) {
            for (TextView label : find(item, TextView.class)) label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setIconSize(float widthDp, float heightDp) {
        float density = getResources().getDisplayMetrics().density;
        for (ViewGroup item : itemViews()) {
            for (ImageView icon : find(item, ImageView.class)) {
                ViewGroup.LayoutParams lp = icon.getLayoutParams();
                lp.width = Math.round(widthDp * density);
                lp.height = Math.round(heightDp * density);
                icon.setLayoutParams(lp);
            }
        }
    }

    /** The bar is wrap_content, so its minimum height is the item height. */
    public void setItemHeight(int height) {
        // Only the bar's minimum height changes and the item views keep their own height, whereas
        // the library rewrites the menu view's item height.
        setMinimumHeight(height);
        requestLayout();
    }

    public int getCurrentItem() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == getSelectedItemId()) return i;
        }
        return -1;
    }

    /** Like a tap: the listener runs, and the item is selected only if it returns true. */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    @Override
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
        super.setOnNavigationItemSelectedListener(listener);
    }

    public OnNavigationItemSelectedListener getOnNavigationItemSelectedListener() {
        return selectedListener;
    }

    private ViewGroup[] itemViews() {
        ViewGroup menuView = (ViewGroup) getMenuView();
        ViewGroup[] items = new ViewGroup[menuView.getChildCount()];
        for (int i = 0; i < items.length; i++) items[i] = (ViewGroup) menuView.getChildAt(i);
        return items;
    }

    private static <V extends View> List<V> find(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(find(group.getChildAt(i), type));
        }
        return found;
    }
}
