/*
 * Wraps list_item_gift_listing_end, whose only bound view is its LinearLayout root. No child is
 * looked up, so bind has no missing-ID case.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;

public final class ListItemGiftListingEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemGiftListingEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftListingEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftListingEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. Adding it to
    // parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_gift_listing_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftListingEndBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView. Without this check the
    // cast would let null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a LinearLayout.
    return new ListItemGiftListingEndBinding((LinearLayout) rootView);
  }
}
