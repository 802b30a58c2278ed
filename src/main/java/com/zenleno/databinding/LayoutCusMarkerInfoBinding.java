/*
 * Binds a RelativeLayout-rooted layout holding an ImageView, a com.zenleno.view.TextView and a
 * LinearLayout. inflate creates the tree from R.layout.layout_cus_marker_info and passes the root
 * to bind, which looks up the three children and throws NullPointerException naming the first one
 * absent.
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
import com.zenleno.view.TextView;

public final class LayoutCusMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeInfoBtn;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final LinearLayout mainContainer;

  private LayoutCusMarkerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeInfoBtn, @NonNull TextView locationTitle,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.closeInfoBtn = closeInfoBtn;
    this.locationTitle = locationTitle;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCusMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCusMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params without attaching it; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cus_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCusMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order close_info_btn, locationTitle, mainContainer. If close_info_btn
    // is found but locationTitle is not, id stays R.id.locationTitle and mainContainer is never
    // searched.
    missingId: {
      id = R.id.close_info_btn;
      ImageView closeInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeInfoBtn == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-id NullPointerException.
      return new LayoutCusMarkerInfoBinding((RelativeLayout) rootView, closeInfoBtn, locationTitle,
          mainContainer);
    }
    // getResourceName converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
