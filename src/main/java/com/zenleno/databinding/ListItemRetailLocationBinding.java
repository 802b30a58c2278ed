/*
 * Gives typed access to the list_item_retail_location layout, a RelativeLayout root that wraps one
 * NearestLocationView. The inflate overloads create the root and optionally attach it, and bind
 * checks that the single child is present before it builds the holder.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.retail.NearestLocationView;

public final class ListItemRetailLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NearestLocationView retailView;

  private ListItemRetailLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull NearestLocationView retailView) {
    this.rootView = rootView;
    this.retailView = retailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRetailLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRetailLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, and only when the flag is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_retail_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRetailLocationBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block, and the id is checked directly.
    NearestLocationView retailView = ViewBindings.findChildViewById(rootView, R.id.retail_view);
    if (retailView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.retail_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the layout's root is not a RelativeLayout.
    return new ListItemRetailLocationBinding((RelativeLayout) rootView, retailView);
  }
}
