/*
 * Binds the layout_rvm_qrscan_v2 layout: a RelativeLayout root and twenty-one children covering
 * close and map buttons, an error panel with a title and a got-it item, two NearestLocationView
 * blocks, a retail section with a RecyclerView, and a NestedScrollView. Callers obtain it through
 * inflate, which inflates and then calls bind, or through bind directly on an existing view. bind
 * must find each child below the root before it builds the object, so all public fields are
 * non-null from the start. Any absent child stops the process with a NullPointerException that
 * names the resource.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.retail.NearestLocationView;
import com.zenleno.view.DialogSelectItemView;
import com.zenleno.view.TextView;

public final class LayoutRvmQrscanV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DialogSelectItemView btnViewOnMapWithoutGPS;

  @NonNull
  public final DialogSelectItemView errorGotIt;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView ivNearestBottleMarkerIcon;

  @NonNull
  public final LinearLayout locationTitleContainer;

  @NonNull
  public final LinearLayout lyErrorMessage;

  @NonNull
  public final LinearLayout lyNearestBottleContainer;

  @NonNull
  public final LinearLayout lyNearestBottleFrame;

  @NonNull
  public final NearestLocationView lyNearestBottleRvm;

  @NonNull
  public final NearestLocationView lyNearestRvm;

  @NonNull
  public final LinearLayout lyRetail;

  @NonNull
  public final LinearLayout lyRvm;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final TextView nearestTextView;

  @NonNull
  public final LinearLayout retailLocationContainer;

  @NonNull
  public final TextView retailLocationTitle;

  @NonNull
  public final TextView rewardPointTitle;

  @NonNull
  public final RecyclerView rvRetailList;

  @NonNull
  public final NestedScrollView svLocation;

  @NonNull
  public final TextView tvNearestBottle;

  /**
   * Reached only from bind once every child is found. Many parameters share a type (nine are
   * LinearLayout or TextView of the app's class, two are NearestLocationView), so swapping two
   * arguments of the same type would compile and put the wrong view in a field.
   */
  private LayoutRvmQrscanV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull DialogSelectItemView btnViewOnMapWithoutGPS,
      @NonNull DialogSelectItemView errorGotIt, @NonNull TextView errorTitle,
      @NonNull ImageView ivNearestBottleMarkerIcon, @NonNull LinearLayout locationTitleContainer,
      @NonNull LinearLayout lyErrorMessage, @NonNull LinearLayout lyNearestBottleContainer,
      @NonNull LinearLayout lyNearestBottleFrame, @NonNull NearestLocationView lyNearestBottleRvm,
      @NonNull NearestLocationView lyNearestRvm, @NonNull LinearLayout lyRetail,
      @NonNull LinearLayout lyRvm, @NonNull ImageView markerIcon,
      @NonNull TextView nearestTextView, @NonNull LinearLayout retailLocationContainer,
      @NonNull TextView retailLocationTitle, @NonNull TextView rewardPointTitle,
      @NonNull RecyclerView rvRetailList, @NonNull NestedScrollView svLocation,
      @NonNull TextView tvNearestBottle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnViewOnMapWithoutGPS = btnViewOnMapWithoutGPS;
    this.errorGotIt = errorGotIt;
    this.errorTitle = errorTitle;
    this.ivNearestBottleMarkerIcon = ivNearestBottleMarkerIcon;
    this.locationTitleContainer = locationTitleContainer;
    this.lyErrorMessage = lyErrorMessage;
    this.lyNearestBottleContainer = lyNearestBottleContainer;
    this.lyNearestBottleFrame = lyNearestBottleFrame;
    this.lyNearestBottleRvm = lyNearestBottleRvm;
    this.lyNearestRvm = lyNearestRvm;
    this.lyRetail = lyRetail;
    this.lyRvm = lyRvm;
    this.markerIcon = markerIcon;
    this.nearestTextView = nearestTextView;
    this.retailLocationContainer = retailLocationContainer;
    this.retailLocationTitle = retailLocationTitle;
    this.rewardPointTitle = rewardPointTitle;
    this.rvRetailList = rvRetailList;
    this.svLocation = svLocation;
    this.tvNearestBottle = tvNearestBottle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvmQrscanV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvmQrscanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent, while the
    // parent still supplies layout params; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rvm_qrscan_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvmQrscanV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The lookups run in the order below and stop at the first failure; for instance, if only
    // sv_location and tv_nearest_bottle are missing, sv_location is reported and tv_nearest_bottle
    // is never checked.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById looks only below rootView, so a btn_close that belongs to another
      // inflated layout cannot be picked up here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ViewOnMap_withoutGPS;
      DialogSelectItemView btnViewOnMapWithoutGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnMapWithoutGPS == null) {
        break missingId;
      }

      id = R.id.error_got_it;
      DialogSelectItemView errorGotIt = ViewBindings.findChildViewById(rootView, id);
      if (errorGotIt == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.iv_nearest_bottle_marker_icon;
      ImageView ivNearestBottleMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNearestBottleMarkerIcon == null) {
        break missingId;
      }

      id = R.id.locationTitleContainer;
      LinearLayout locationTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleContainer == null) {
        break missingId;
      }

      id = R.id.ly_error_message;
      LinearLayout lyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyErrorMessage == null) {
        break missingId;
      }

      id = R.id.ly_nearest_bottle_container;
      LinearLayout lyNearestBottleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNearestBottleContainer == null) {
        break missingId;
      }

      id = R.id.ly_nearest_bottle_frame;
      LinearLayout lyNearestBottleFrame = ViewBindings.findChildViewById(rootView, id);
      if (lyNearestBottleFrame == null) {
        break missingId;
      }

      id = R.id.ly_nearest_bottle_rvm;
      // The nearest-bottle block is looked up before ly_nearest_rvm, so if both are absent the
      // message names ly_nearest_bottle_rvm.
      NearestLocationView lyNearestBottleRvm = ViewBindings.findChildViewById(rootView, id);
      if (lyNearestBottleRvm == null) {
        break missingId;
      }

      id = R.id.ly_nearest_rvm;
      NearestLocationView lyNearestRvm = ViewBindings.findChildViewById(rootView, id);
      if (lyNearestRvm == null) {
        break missingId;
      }

      id = R.id.ly_retail;
      LinearLayout lyRetail = ViewBindings.findChildViewById(rootView, id);
      if (lyRetail == null) {
        break missingId;
      }

      id = R.id.ly_rvm;
      LinearLayout lyRvm = ViewBindings.findChildViewById(rootView, id);
      if (lyRvm == null) {
        break missingId;
      }

      id = R.id.markerIcon;
      ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      id = R.id.nearestTextView;
      TextView nearestTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearestTextView == null) {
        break missingId;
      }

      id = R.id.retail_location_container;
      LinearLayout retailLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (retailLocationContainer == null) {
        break missingId;
      }

      id = R.id.retail_location_title;
      TextView retailLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailLocationTitle == null) {
        break missingId;
      }

      id = R.id.rewardPointTitle;
      TextView rewardPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointTitle == null) {
        break missingId;
      }

      id = R.id.rv_retail_list;
      // The recycler view is required like the other children, so a layout variant without
      // rv_retail_list fails at this step.
      RecyclerView rvRetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvRetailList == null) {
        break missingId;
      }

      id = R.id.sv_location;
      NestedScrollView svLocation = ViewBindings.findChildViewById(rootView, id);
      if (svLocation == null) {
        break missingId;
      }

      id = R.id.tv_nearest_bottle;
      TextView tvNearestBottle = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestBottle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; the compiler catches
      // only mismatched types, not a swap between two LinearLayout or two TextView values.
      return new LayoutRvmQrscanV2Binding((RelativeLayout) rootView, btnClose,
          btnViewOnMapWithoutGPS, errorGotIt, errorTitle, ivNearestBottleMarkerIcon,
          locationTitleContainer, lyErrorMessage, lyNearestBottleContainer, lyNearestBottleFrame,
          lyNearestBottleRvm, lyNearestRvm, lyRetail, lyRvm, markerIcon, nearestTextView,
          retailLocationContainer, retailLocationTitle, rewardPointTitle, rvRetailList, svLocation,
          tvNearestBottle);
    }
    // Reached only by a break; the id left by the last lookup is turned into its readable
    // package:type/entry name, e.g. ending in id/error_got_it when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
