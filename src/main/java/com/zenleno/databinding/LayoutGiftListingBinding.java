/*
 * Binds the gift listing screen, a CoordinatorLayout root that contains an app bar, a RecyclerView
 * and a star filter row. The filter row holds an "all" text view and three GiftStarView entries.
 * inflate creates the tree from layout_gift_listing, and bind resolves seven required ids in
 * order, throwing a NullPointerException that names the first absent one. A successful bind yields
 * a holder whose public fields all refer to views inside the root.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenleno.R;
import com.zenleno.view.GiftStarView;
import com.zenleno.view.TextView;

public final class LayoutGiftListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Named exactly after the id AppBarLayout01, capital letters included, so callers reach it as
   * binding.AppBarLayout01.
   */
  @NonNull
  public final AppBarLayout AppBarLayout01;

  @NonNull
  public final RecyclerView giftListingRv;

  /**
   * This field uses com.zenleno.view.TextView, unlike the GiftStarView fields beside it. A
   * mismatched layout type throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final TextView giftStarAll;

  /**
   * The three GiftStarView fields come from gift_star_one, gift_star_two and gift_star_three. bind
   * looks up three before two, which only changes which id is reported when more than one is
   * missing.
   */
  @NonNull
  public final GiftStarView giftStarOne;

  @NonNull
  public final GiftStarView giftStarThree;

  @NonNull
  public final GiftStarView giftStarTwo;

  @NonNull
  public final LinearLayout lyStarFilter;

  private LayoutGiftListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout AppBarLayout01, @NonNull RecyclerView giftListingRv,
      @NonNull TextView giftStarAll, @NonNull GiftStarView giftStarOne,
      @NonNull GiftStarView giftStarThree, @NonNull GiftStarView giftStarTwo,
      @NonNull LinearLayout lyStarFilter) {
    this.rootView = rootView;
    this.AppBarLayout01 = AppBarLayout01;
    this.giftListingRv = giftListingRv;
    this.giftStarAll = giftStarAll;
    this.giftStarOne = giftStarOne;
    this.giftStarThree = giftStarThree;
    this.giftStarTwo = giftStarTwo;
    this.lyStarFilter = lyStarFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_listing, parent, false);
    // addView needs a non-null parent, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftListingBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null. If both gift_star_two and ly_star_filter are absent, the
    // error names gift_star_two.
    missingId: {
      id = R.id.AppBarLayout01;
      AppBarLayout AppBarLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout01 == null) {
        break missingId;
      }

      id = R.id.gift_listing_rv;
      RecyclerView giftListingRv = ViewBindings.findChildViewById(rootView, id);
      if (giftListingRv == null) {
        break missingId;
      }

      id = R.id.gift_star_all;
      TextView giftStarAll = ViewBindings.findChildViewById(rootView, id);
      if (giftStarAll == null) {
        break missingId;
      }

      id = R.id.gift_star_one;
      GiftStarView giftStarOne = ViewBindings.findChildViewById(rootView, id);
      if (giftStarOne == null) {
        break missingId;
      }

      id = R.id.gift_star_three;
      GiftStarView giftStarThree = ViewBindings.findChildViewById(rootView, id);
      if (giftStarThree == null) {
        break missingId;
      }

      id = R.id.gift_star_two;
      GiftStarView giftStarTwo = ViewBindings.findChildViewById(rootView, id);
      if (giftStarTwo == null) {
        break missingId;
      }

      id = R.id.ly_star_filter;
      LinearLayout lyStarFilter = ViewBindings.findChildViewById(rootView, id);
      if (lyStarFilter == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout after all seven lookups. A root of another class
      // therefore fails with ClassCastException only once every child id has been found.
      return new LayoutGiftListingBinding((CoordinatorLayout) rootView, AppBarLayout01,
          giftListingRv, giftStarAll, giftStarOne, giftStarThree, giftStarTwo, lyStarFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
