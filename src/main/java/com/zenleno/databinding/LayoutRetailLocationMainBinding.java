/*
 * Gives typed access to the children of the retail location layout: a card container, a locator
 * view, a themed toolbar and a retail information view under a RelativeLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and is the sole caller of the private constructor, and it also works on a tree inflated
 * elsewhere. An instance exists only when all four children were found.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.retail.RetailInformationView;
import com.zenleno.view.LocatorInformationView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutRetailLocationMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView locationListBtnContainer;

  @NonNull
  public final LocatorInformationView locatorContainer;

  @NonNull
  public final ThemeToolBar lyThemeToolbar;

  @NonNull
  public final RetailInformationView retailInformationView;

  private LayoutRetailLocationMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView locationListBtnContainer, @NonNull LocatorInformationView locatorContainer,
      @NonNull ThemeToolBar lyThemeToolbar, @NonNull RetailInformationView retailInformationView) {
    this.rootView = rootView;
    this.locationListBtnContainer = locationListBtnContainer;
    this.locatorContainer = locatorContainer;
    this.lyThemeToolbar = lyThemeToolbar;
    this.retailInformationView = retailInformationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetailLocationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetailLocationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout's own root, which bind
    // needs; the parent only supplies layout params, and attaching is done by addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_retail_location_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetailLocationMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in this order and stop at the first null, so if both ly_theme_toolbar and
    // retail_information_view are absent, only ly_theme_toolbar is reported.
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

      id = R.id.retail_information_view;
      RetailInformationView retailInformationView = ViewBindings.findChildViewById(rootView, id);
      if (retailInformationView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class fails this cast with
      // ClassCastException.
      return new LayoutRetailLocationMainBinding((RelativeLayout) rootView,
          locationListBtnContainer, locatorContainer, lyThemeToolbar, retailInformationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
