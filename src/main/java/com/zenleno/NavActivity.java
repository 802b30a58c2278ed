/*
 * Hosts the main screen: a bottom navigation bar linked to a ViewPager of fragments, a left
 * slide-out menu, and handling of scanned barcodes. onCreate sets up the pager link and the menu,
 * then registers a touch listener so the menu receives every touch through dispatchTouchEvent.
 * Page swipes update the navigation only when its index differs, and menu changes move the pager
 * only when made by the user, so neither side keeps re-triggering the other. A detected barcode
 * becomes an earn-point request, and a blocked-account failure shows a dialog.
 */
package com.zenleno;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.gms.vision.barcode.Barcode;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zenleno.base.BaseNavActivity;
import com.zenleno.network.ErrorCode;
import com.zenleno.network.NetworkFeedBack;
import com.zenleno.network.NetworkInterface;
import com.zenleno.network.ZenleNoMemberClient;
import com.zenleno.network.wwhk.request.EarnPointRequest;
import com.zenleno.network.wwhk.response.EarnPointResponse;
import com.zenleno.qrscan.ui.BarcodeGraphicTracker;
import com.zenleno.slidemenu.ResideMenu;
import com.zenleno.slidemenu.ResideMenuItem;
import com.zenleno.util.ThreadUtils;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;
import it.sephiroth.android.library.bottomnavigation.MiscUtils;

import java.util.ArrayList;

public class NavActivity extends BaseNavActivity implements BarcodeGraphicTracker.BarcodeUpdateListener, NetworkInterface<EarnPointResponse, String> {

    /**
     * Sent with the earn-point request and matched in the response callbacks to pick out its
     * replies.
     */
    private static final String API_EARN_POINT_TAG = "API_EARN_POINT_TAG";
    private SystemBarTintManager mSystemBarTint;
    private ResideMenu resideMenu;
    private BottomNavigation mBottomNavigation;
    /**
     * Offered every touch in dispatchTouchEvent in registration order. onCreate adds the one that
     * feeds the slide menu.
     */
    private ArrayList<OnNavTouchListener> touchListeners = new ArrayList<>();

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    protected int getActivityLayoutResId() {
        return R.layout.fragment_bottom_bar_nav;
    }

    @Override
    public void initView() {
        ViewGroup layout = this.findViewById(R.id.ly_corrdinator_1);
        if (layout instanceof CoordinatorLayout) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) layout;
        }

        this.initToolBar(R.id.toolbar);
        //add padding to the top of the toolbar status bar height
        //also set proper margin to content layer
        int statusBarSize = getStatusBarHeight();
        boolean hasTranslucentStatusBar = this.hasTranslucentStatusBar();
        boolean hasTranslucentNavigation = this.hasTranslucentNavigation();

        // With a translucent status bar, the content is pulled up under the bar by a negative top
        // margin and the toolbar is pushed down by the same amount. For example, a 24px bar gives
        // margins of -24 and +24, so the toolbar clears the bar while the background fills it.
        // Both layout params must be MarginLayoutParams for these casts.
        if (hasTranslucentStatusBar) {
            ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).topMargin = -statusBarSize;
            ((ViewGroup.MarginLayoutParams) getToolbar().getLayoutParams()).topMargin = statusBarSize;
        }

        // With translucent navigation, the pager's bottom margin becomes minus the navigation bar
        // height, extending pages behind that bar.
        if (hasTranslucentNavigation) {
            ViewPager pager = this.getViewPager();
            if (pager != null) {
                int bottom = -getNavigationBarHeight();
                ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).bottomMargin = bottom;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return this.getActivityLayoutResId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager link is set up right after the base onCreate. The slide menu is then attached
        // at scale 0.73 with its right-side swipe disabled and no shadow, filled, and given a
        // touch listener that passes it every event.
        initializeViewPager(savedInstanceState);
        resideMenu = new ResideMenu(this);
        resideMenu.attachToActivity(this);
        resideMenu.setScaleValue(0.73f);
        resideMenu.setBackground(R.drawable.bg_slidemenu);
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
        resideMenu.setShadowVisible(false);
        initSideMenu();
        registerMyTouchListener(new OnNavTouchListener() {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return resideMenu.onTouchEvent(ev);
            }
        });
    }

    /**
     * Adds seven items to the left menu in this order, each built from an icon and a title
     * resource.
     */
    private void initSideMenu() {
        addMenuItem(R.drawable.ic_userguide, R.string.side_menu_userguide);
        addMenuItem(R.drawable.ic_tint, R.string.side_menu_how_to_earn_point);
        addMenuItem(R.drawable.ic_run, R.string.side_menu_run_reward);
        addMenuItem(R.drawable.ic_faq, R.string.side_menu_faqs);
        addMenuItem(R.drawable.ic_contactus, R.string.side_menu_contact_us);
        addMenuItem(R.drawable.ic_setting, R.string.side_menu_setting);
        addMenuItem(R.drawable.ic_more,R.string.side_menu_more);
    }

    private void addMenuItem(int iconResId, int titleResId){
        ResideMenuItem menuItem = new ResideMenuItem(this, iconResId, titleResId);
        resideMenu.addMenuItem(menuItem, ResideMenu.DIRECTION_LEFT);
    }

    /**
     * Shows a sheet of four fixed options on a white list background; picking any option only
     * dismisses it.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"接收消息并提醒", "接收消息但不提醒",
                "收进群助手且不提醒", "屏蔽群消息"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.layoutAnimation(null);
        dialog.lvBgColor(Color.parseColor("#FFFFFF"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
            }
        });
    }

    protected void initializeViewPager(final Bundle inSavedState) {
        final ViewPager pager = this.getViewPager();
        if (pager != null) {
            BottomNavigation nav = getBottomNavigation();
            // The pager adapter is built once the navigation menu is ready, with one page per menu
            // item, so the page count matches the menu.
            nav.setOnMenuChangedListener(new BottomNavigation.OnMenuChangedListener() {
                @Override
                public void onMenuChanged(BottomNavigation view) {
                    pager.setAdapter(new ViewPagerAdapter(NavActivity.this, view.getMenuItemCount()));
                    //link both viewpager and navigation
                    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The index check stops the navigation from being reset to the item it
                            // already shows.
                            if (getBottomNavigation().getSelectedIndex() != position) {
                                getBottomNavigation().setSelectedIndex(position, false);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            });
        }
    }

    /**
     * Maps pager positions to fragments: 0 and 2 create a DashboardMainFragment, 1 a
     * QRScanUIFragment, and 3 and 4 an ActivityMainFragment. The count comes from the navigation
     * menu.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {

        private final int mCount;

        public ViewPagerAdapter(final AppCompatActivity inActivity, final int count) {
            super(inActivity.getSupportFragmentManager());
            mCount = count;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0 :
                    fragment = new DashboardMainFragment();
                    break;
                case 1 :
                    fragment = new QRScanUIFragment();
                    break;
                case 2 :
                    fragment = new DashboardMainFragment();
                    break;
                case 3:
                    fragment = new ActivityMainFragment();
                    break;
                case 4:
                    fragment = new ActivityMainFragment();
                    break;
            }
            return fragment;
        }

    }

    @Override
    public void onMenuItemSelect(int itemId, int position, boolean fromUser) {

        MiscUtils.log("TAG", Log.INFO, "onMenuItemSelect(" + itemId + ", " + position + ", " + fromUser + ")");

        // Only user taps remove the item's badge and move the pager; other selection changes leave
        // the pager where it is.
        if (fromUser) {
            BottomNavigation nav = getBottomNavigation();
            nav.getBadgeProvider().remove(itemId);
            ViewPager pager = getViewPager();
            if (pager != null) {
                pager.setCurrentItem(position);
            }
        }
    }

    @Override
    public void onMenuItemReselect(int itemId, int position, boolean fromUser) {
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        Log.d("tag", barcode.displayValue);

        // The client is built and the request sent inside a Runnable given to
        // ThreadUtils.runOnUiThread, carrying the barcode's display value. Replies return to this
        // activity's callbacks under API_EARN_POINT_TAG.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ZenleNoMemberClient memberClient = new ZenleNoMemberClient(NavActivity.this);
                memberClient.postEarnPoint(NavActivity.this, new EarnPointRequest(barcode.displayValue), API_EARN_POINT_TAG);
            }
        };
        ThreadUtils.runOnUiThread(runnable);
    }

    public  void registerMyTouchListener(OnNavTouchListener listener){
        touchListeners.add(listener);
    }

    public void unRegisterMyTouchListener(OnNavTouchListener listener) {
        touchListeners.remove(listener);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners are asked in order, and the loop stops at the first that returns true. In
        // every case the event then goes on to the normal activity dispatch.
        for (OnNavTouchListener listener : touchListeners) {
            if (listener.onTouchEvent(ev))
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Explicit intent for starting this activity from any context.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NavActivity.class);
        return intent;
    }

    public interface OnNavTouchListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    @Override
    public void onSuccessResponse(EarnPointResponse response, String tag, NetworkFeedBack networkFeedBack) {
        if (API_EARN_POINT_TAG.equals(tag)) {
            if (response instanceof EarnPointResponse) {
            }
        }
    }

    @Override
    public void onError(Throwable throwable, String tag, NetworkFeedBack networkFeedBack) {

    }

    @Override
    public void onFailureResponse(EarnPointResponse response, String tag, NetworkFeedBack networkFeedBack) {
        // Only the earn-point tag is handled here. Only the blocked-account error code shows the
        // dialog, using the server's message; other codes are ignored.
        switch (tag) {
            case API_EARN_POINT_TAG:
                if (response.getErrcode() == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                    showBlockUserDialog(response.getErrmsg());
                }
                break;
        }
    }

    private void showBlockUserDialog(final String error) {
        ErrorBlockUserDialog dialog = new ErrorBlockUserDialog(this, error, null, null, null);
        // Back press and outside taps cannot close this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
