/*
 * Binds fragment_main_v2: a CoordinatorLayout whose required children are an AppBarLayout, a
 * RelativeLayout, a BottomNavigationViewEx, a FrameLayout and a ThemeToolBar. bind finds those
 * five by ID in field order and throws a NullPointerException naming the first one that is
 * missing. CoordinatorLayout01 is not looked up. It is the root itself, so it and getRoot return
 * the same view.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.zenleno.R;
import com.zenleno.view.ThemeToolBar;

public final class FragmentMainV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout AppBarLayout01;

  /**
   * This field refers to the root view, the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout01;

  @NonNull
  public final RelativeLayout activityWithViewPager;

  @NonNull
  public final BottomNavigationViewEx baseBottomNav;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ThemeToolBar lyToolbar;

  private FragmentMainV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout AppBarLayout01, @NonNull CoordinatorLayout CoordinatorLayout01,
      @NonNull RelativeLayout activityWithViewPager,
      @NonNull BottomNavigationViewEx baseBottomNav, @NonNull FrameLayout flContainer,
      @NonNull ThemeToolBar lyToolbar) {
    this.rootView = rootView;
    this.AppBarLayout01 = AppBarLayout01;
    this.CoordinatorLayout01 = CoordinatorLayout01;
    this.activityWithViewPager = activityWithViewPager;
    this.baseBottomNav = baseBottomNav;
    this.flContainer = flContainer;
    this.lyToolbar = lyToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      // AppBarLayout01 is checked first, so if it is missing the error names it even when other
      // children are missing too.
      id = R.id.AppBarLayout01;
      AppBarLayout AppBarLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout01 == null) {
        break missingId;
      }

      // Taking the root needs no ID, so this step cannot break out; a root of another type throws
      // ClassCastException before activity_with_view_pager is checked.
      CoordinatorLayout CoordinatorLayout01 = (CoordinatorLayout) rootView;

      id = R.id.activity_with_view_pager;
      RelativeLayout activityWithViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityWithViewPager == null) {
        break missingId;
      }

      id = R.id.base_bottom_nav;
      BottomNavigationViewEx baseBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (baseBottomNav == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ly_toolbar;
      ThemeToolBar lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so rootView and
      // CoordinatorLayout01 are always the same view.
      return new FragmentMainV2Binding((CoordinatorLayout) rootView, AppBarLayout01,
          CoordinatorLayout01, activityWithViewPager, baseBottomNav, flContainer, lyToolbar);
    }
    // This line is reached only by a break, so id holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
