package com.zenleno.base;

import android.content.res.Resources;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.zenleno.R;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/**
 * Base for a screen laid out by fragment_bottom_bar_nav: a BottomNavigation over a ViewPager.
 * Menu selections on the bottom bar come back to the subclass through
 * OnMenuItemSelectionListener, which is registered as soon as the content view is set.
 */
public abstract class BaseNavActivity extends BaseActivity implements BottomNavigation.OnMenuItemSelectionListener {

    private BottomNavigation mBottomNavigation;
    private ViewPager mViewPager;

    /**
     * Runs from setContentView, which BaseActivity.onCreate calls before initView, so the listener
     * is in place before any subclass code looks at the bar.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // A new content view may hold new views, so the cached ones are looked up again.
        mBottomNavigation = null;
        mViewPager = null;
        BottomNavigation navigation = getBottomNavigation();
        if (navigation != null) {
            navigation.setOnMenuItemClickListener(this);
        }
    }

    /**
     * Null when the current layout has no BottomNavigation view.
     */
    public BottomNavigation getBottomNavigation() {
        if (mBottomNavigation == null) {
            mBottomNavigation = findViewById(R.id.BottomNavigation);
        }
        return mBottomNavigation;
    }

    /**
     * Null when the current layout has no ViewPager01 view.
     */
    public ViewPager getViewPager() {
        if (mViewPager == null) {
            mViewPager = findViewById(R.id.ViewPager01);
        }
        return mViewPager;
    }

    /**
     * True when the window draws under a translucent status bar, so content must make room for it.
     */
    public boolean hasTranslucentStatusBar() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    public boolean hasTranslucentNavigation() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
    }

    /**
     * Height in pixels of the system status bar, or 0 when the platform does not define one.
     */
    public int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    /**
     * Height in pixels of the system navigation bar, or 0 when the platform does not define one.
     */
    public int getNavigationBarHeight() {
        return getSystemDimension("navigation_bar_height");
    }

    private int getSystemDimension(String name) {
        Resources resources = getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
