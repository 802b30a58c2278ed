/*
 * Wraps list_item_gift_listing_head, whose only bound view is its LinearLayout root. Because no
 * child is looked up, bind has no missing-ID case.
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

public final class ListItemGiftListingHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemGiftListingHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftListingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftListingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the head root comes back and is added to parent only by
    // the branch below. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_gift_listing_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftListingHeadBinding bind(@NonNull View rootView) {
    // The explicit null check stops a holder from being built around a null root, which the cast
    // alone would allow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given view is not a LinearLayout.
    return new ListItemGiftListingHeadBinding((LinearLayout) rootView);
  }
}
