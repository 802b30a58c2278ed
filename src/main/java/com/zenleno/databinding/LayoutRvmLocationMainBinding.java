/*
 * Wraps the layout_rvm_location_main layout in a ViewBinding that holds typed references to its
 * RelativeLayout root and five children: a card, a LocatorInformationView, a ThemeToolBar, an
 * RvmInformationView and a map FrameLayout. Both inflate methods end in bind, and bind can also
 * take a view that was inflated elsewhere. bind looks up every child before it builds an instance,
 * so a binding never has an unset field, and a missing child ends in an exception.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.rvm.RvmInformationView;
import com.zenleno.view.LocatorInformationView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutRvmLocationMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView locationListBtnContainer;

  @NonNull
  public final LocatorInformationView locatorContainer;

  @NonNull
  public final ThemeToolBar lyThemeToolbar;

  @NonNull
  public final RvmInformationView rvmInformationView;

  @NonNull
  public final FrameLayout rvmMapContainer;

  /**
   * Private, so bind is the only creator, and it calls this only after each lookup has returned a
   * non-null view.
   */
  private LayoutRvmLocationMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView locationListBtnContainer, @NonNull LocatorInformationView locatorContainer,
      @NonNull ThemeToolBar lyThemeToolbar, @NonNull RvmInformationView rvmInformationView,
      @NonNull FrameLayout rvmMapContainer) {
    this.rootView = rootView;
    this.locationListBtnContainer = locationListBtnContainer;
    this.locatorContainer = locatorContainer;
    this.lyThemeToolbar = lyThemeToolbar;
    this.rvmInformationView = rvmInformationView;
    this.rvmMapContainer = rvmMapContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvmLocationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvmLocationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so that the parent still supplies the
    // root's layout params while the root itself is returned; attaching is then done by hand. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_rvm_location_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvmLocationMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.locationListBtnContainer;
      CardView locationListBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationListBtnContainer == null) {
        break missingId;
      }

      id = R.id.locatorContainer;
      LocatorInformationView locatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (locatorContainer == null) {
        break missingId;
      }

      id = R.id.ly_theme_toolbar;
      ThemeToolBar lyThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyThemeToolbar == null) {
        break missingId;
      }

      id = R.id.rvm_information_view;
      RvmInformationView rvmInformationView = ViewBindings.findChildViewById(rootView, id);
      if (rvmInformationView == null) {
        break missingId;
      }

      id = R.id.rvm_map_container;
      FrameLayout rvmMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvmMapContainer == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast fails with a ClassCastException
      // even though every child was found.
      return new LayoutRvmLocationMainBinding((RelativeLayout) rootView, locationListBtnContainer,
          locatorContainer, lyThemeToolbar, rvmInformationView, rvmMapContainer);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry name, so
    // a missing map container reports a name ending in id/rvm_map_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
