/*
 * Binds layout_gift_star_select, whose root is itself a MaterialRatingBar with no children to look
 * up, so getRoot and giftRatingStar return the same object.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutGiftStarSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialRatingBar rootView;

  @NonNull
  public final MaterialRatingBar giftRatingStar;

  private LayoutGiftStarSelectBinding(@NonNull MaterialRatingBar rootView,
      @NonNull MaterialRatingBar giftRatingStar) {
    this.rootView = rootView;
    this.giftRatingStar = giftRatingStar;
  }

  @Override
  @NonNull
  public MaterialRatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftStarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftStarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_star_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftStarSelectBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-id path. An explicit null check throws a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. The second cast below repeats the
    // same conversion for the private root field.
    MaterialRatingBar giftRatingStar = (MaterialRatingBar) rootView;

    return new LayoutGiftStarSelectBinding((MaterialRatingBar) rootView, giftRatingStar);
  }
}
