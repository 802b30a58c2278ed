/*
 * Binds the layout_rvm_qrscan layout: a RelativeLayout root plus ten children that include three
 * of the app's own TextView, two DialogSelectItemView entries, a close ImageView, a marker
 * ImageView and two LinearLayout containers. Callers go through inflate, which inflates the layout
 * and then calls bind, or they call bind directly with an existing view. bind resolves the
 * children one at a time in a fixed order and only then creates the object, so every public field
 * is non-null from construction on. A missing child makes bind throw a NullPointerException naming
 * that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.DialogSelectItemView;
import com.zenleno.view.TextView;

public final class LayoutRvmQrscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DialogSelectItemView btnViewOnMap;

  @NonNull
  public final DialogSelectItemView btnViewOnMapWithoutGPS;

  @NonNull
  public final LinearLayout locationInfoContainer;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final LinearLayout locationTitleContainer;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final TextView nearestTextView;

  @NonNull
  public final TextView rewardPointTitle;

  /**
   * Only bind calls this, and it passes children in the same order as these parameters; several
   * parameters share a type, so a swapped argument would still compile.
   */
  private LayoutRvmQrscanBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView btnClose,
      @NonNull DialogSelectItemView btnViewOnMap,
      @NonNull DialogSelectItemView btnViewOnMapWithoutGPS,
      @NonNull LinearLayout locationInfoContainer, @NonNull TextView locationTextView,
      @NonNull LinearLayout locationTitleContainer, @NonNull ImageView markerIcon,
      @NonNull TextView nearestTextView, @NonNull TextView rewardPointTitle) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.btnClose = btnClose;
    this.btnViewOnMap = btnViewOnMap;
    this.btnViewOnMapWithoutGPS = btnViewOnMapWithoutGPS;
    this.locationInfoContainer = locationInfoContainer;
    this.locationTextView = locationTextView;
    this.locationTitleContainer = locationTitleContainer;
    this.markerIcon = markerIcon;
    this.nearestTextView = nearestTextView;
    this.rewardPointTitle = rewardPointTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvmQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvmQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params but returns the
    // layout root rather than the parent; when attachToParent is true it is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_rvm_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvmQrscanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // When several children are missing, only the one looked up first in the sequence below is
    // reported; for example, if both btn_close and markerIcon are absent, the message names
    // btn_close.
    missingId: {
      id = R.id.addressTextView;
      // findChildViewById searches only below rootView, so a view with the same id elsewhere in
      // the window is never returned.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ViewOnMap;
      DialogSelectItemView btnViewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnMap == null) {
        break missingId;
      }

      id = R.id.btn_ViewOnMap_withoutGPS;
      DialogSelectItemView btnViewOnMapWithoutGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnMapWithoutGPS == null) {
        break missingId;
      }

      id = R.id.locationInfoContainer;
      LinearLayout locationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoContainer == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.locationTitleContainer;
      LinearLayout locationTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleContainer == null) {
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

      id = R.id.rewardPointTitle;
      TextView rewardPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast needs the root to be a RelativeLayout,
      // or it throws a ClassCastException.
      return new LayoutRvmQrscanBinding((RelativeLayout) rootView, addressTextView, btnClose,
          btnViewOnMap, btnViewOnMapWithoutGPS, locationInfoContainer, locationTextView,
          locationTitleContainer, markerIcon, nearestTextView, rewardPointTitle);
    }
    // The readable resource name is used in the exception message, e.g. a name ending in
    // id/rewardPointTitle when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
