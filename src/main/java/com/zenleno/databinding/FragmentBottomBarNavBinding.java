/*
 * Binds fragment_bottom_bar_nav: a CoordinatorLayout holding an AppBarLayout, a BottomNavigation,
 * a NavigationViewPager and a ThemeToolBar. bind looks up those four children by ID in field order
 * and throws a NullPointerException naming the first one it cannot find. The root itself is
 * exposed twice, as the private rootView behind getRoot and as the public field lyCorrdinator1,
 * and both refer to the same view.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenleno.R;
import com.zenleno.view.NavigationViewPager;
import com.zenleno.view.ThemeToolBar;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public final class FragmentBottomBarNavBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names match the layout IDs exactly, so AppBarLayout01 and BottomNavigation are
   * capitalized like type names.
   */
  @NonNull
  public final AppBarLayout AppBarLayout01;

  @NonNull
  public final BottomNavigation BottomNavigation;

  @NonNull
  public final NavigationViewPager ViewPager01;

  /**
   * This is the same object as rootView; bind assigns it from the root cast, not from a lookup by
   * ID.
   */
  @NonNull
  public final CoordinatorLayout lyCorrdinator1;

  @NonNull
  public final ThemeToolBar lyThemeToolbar;

  private FragmentBottomBarNavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout AppBarLayout01, @NonNull BottomNavigation BottomNavigation,
      @NonNull NavigationViewPager ViewPager01, @NonNull CoordinatorLayout lyCorrdinator1,
      @NonNull ThemeToolBar lyThemeToolbar) {
    this.rootView = rootView;
    this.AppBarLayout01 = AppBarLayout01;
    this.BottomNavigation = BottomNavigation;
    this.ViewPager01 = ViewPager01;
    this.lyCorrdinator1 = lyCorrdinator1;
    this.lyThemeToolbar = lyThemeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomBarNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomBarNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_bar_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomBarNavBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.AppBarLayout01;
      AppBarLayout AppBarLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout01 == null) {
        break missingId;
      }

      id = R.id.BottomNavigation;
      // From here to the end of the block, a bare BottomNavigation in an expression refers to this
      // variable rather than the class, so a static member of the class needs its fully qualified
      // name.
      BottomNavigation BottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (BottomNavigation == null) {
        break missingId;
      }

      id = R.id.ViewPager01;
      NavigationViewPager ViewPager01 = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager01 == null) {
        break missingId;
      }

      // The root is taken as lyCorrdinator1 without a lookup, so id is not updated and this step
      // cannot break out; a root that is not a CoordinatorLayout throws ClassCastException here,
      // before the toolbar is checked.
      CoordinatorLayout lyCorrdinator1 = (CoordinatorLayout) rootView;

      id = R.id.ly_theme_toolbar;
      ThemeToolBar lyThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyThemeToolbar == null) {
        break missingId;
      }

      return new FragmentBottomBarNavBinding((CoordinatorLayout) rootView, AppBarLayout01,
          BottomNavigation, ViewPager01, lyCorrdinator1, lyThemeToolbar);
    }
    // This line is reached only by a break, so id is the last ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
