/*
 * Holds the nearest-location layout's RelativeLayout root together with its three children: two
 * text views and one image. The inflate overloads create the view tree and then call bind. bind
 * checks the children in a fixed order and throws a NullPointerException that names the first
 * missing id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutNearestLocationBinding implements ViewBinding {
  /**
   * The root that was handed to bind. getRoot exposes it for adding to a screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView imgRvmIcon;

  @NonNull
  public final TextView titleView;

  private LayoutNearestLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressView, @NonNull ImageView imgRvmIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.imgRvmIcon = imgRvmIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither given layout params
    // from a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_nearest_location, parent, false);
    // If attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearestLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.img_rvm_icon;
      ImageView imgRvmIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRvmIcon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All three views were found. Casting the root throws ClassCastException if the layout's top
      // element is not a RelativeLayout.
      return new LayoutNearestLocationBinding((RelativeLayout) rootView, addressView, imgRvmIcon,
          titleView);
    }
    // id still holds the value from the failed step. For example, if img_rvm_icon is absent,
    // title_view is never looked up and the message names img_rvm_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
