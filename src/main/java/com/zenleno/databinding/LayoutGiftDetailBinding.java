/*
 * Binds the gift detail screen, whose FrameLayout root holds a coordinator layout with an app bar,
 * a collapsing toolbar, a scroll view, two GiftRedemptionWebView instances, a rating bar, an image
 * and several text and layout views. inflate turns layout_gift_detail into a view tree and passes
 * it to bind. bind finds sixteen required children by id in a fixed order, and only then builds
 * the holder. The first id that resolves to no view stops binding with a NullPointerException
 * naming that id, so bind never returns a partly filled instance.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenleno.R;
import com.zenleno.view.DynamicHeightImageView;
import com.zenleno.view.GenericClickableTextView;
import com.zenleno.view.GiftRedemptionWebView;
import com.zenleno.view.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutGiftDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRatingBar changeRatingbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * detailContentView and tAndCWebView share the GiftRedemptionWebView type but are resolved from
   * separate ids, detail_content_view and t_and_c_web_view.
   */
  @NonNull
  public final GiftRedemptionWebView detailContentView;

  @NonNull
  public final GenericClickableTextView giftDetailRedeemNow;

  @NonNull
  public final DynamicHeightImageView giftImageView;

  @NonNull
  public final TextView giftPoints;

  @NonNull
  public final AppBarLayout lyAppbar;

  @NonNull
  public final LinearLayout lyGiftHot;

  /**
   * Found among the root's descendants by findChildViewById, so it is never the FrameLayout root
   * object itself.
   */
  @NonNull
  public final CoordinatorLayout lyMain;

  @NonNull
  public final LinearLayout lyPts;

  /**
   * TextView here is com.zenleno.view.TextView, not the platform class. A layout entry of another
   * type fails with ClassCastException at the lookup's assignment, not at the null check.
   */
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView ptUnit;

  @NonNull
  public final TextView redeemDateTextView;

  @NonNull
  public final TextView remainingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GiftRedemptionWebView tAndCWebView;

  /**
   * Private, so instances come only from bind, which passes only views it has found and
   * null-checked; the constructor just stores them.
   */
  private LayoutGiftDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRatingBar changeRatingbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull GiftRedemptionWebView detailContentView,
      @NonNull GenericClickableTextView giftDetailRedeemNow,
      @NonNull DynamicHeightImageView giftImageView, @NonNull TextView giftPoints,
      @NonNull AppBarLayout lyAppbar, @NonNull LinearLayout lyGiftHot,
      @NonNull CoordinatorLayout lyMain, @NonNull LinearLayout lyPts,
      @NonNull TextView nameTextView, @NonNull TextView ptUnit,
      @NonNull TextView redeemDateTextView, @NonNull TextView remainingView,
      @NonNull NestedScrollView scrollView, @NonNull GiftRedemptionWebView tAndCWebView) {
    this.rootView = rootView;
    this.changeRatingbar = changeRatingbar;
    this.collapsingToolbar = collapsingToolbar;
    this.detailContentView = detailContentView;
    this.giftDetailRedeemNow = giftDetailRedeemNow;
    this.giftImageView = giftImageView;
    this.giftPoints = giftPoints;
    this.lyAppbar = lyAppbar;
    this.lyGiftHot = lyGiftHot;
    this.lyMain = lyMain;
    this.lyPts = lyPts;
    this.nameTextView = nameTextView;
    this.ptUnit = ptUnit;
    this.redeemDateTextView = redeemDateTextView;
    this.remainingView = remainingView;
    this.scrollView = scrollView;
    this.tAndCWebView = tAndCWebView;
  }

  /**
   * Returns the FrameLayout that bind received, typed more narrowly than View, so callers can
   * treat it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. Attachment below happens only when asked, and bind runs after it, so the lookups see
    // the finished tree either way.
    View root = inflater.inflate(R.layout.layout_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one sets id before searching, so the error path
    // reports exactly the id that failed. A layout missing both gift_points and pt_unit reports
    // gift_points, since it is checked first.
    missingId: {
      id = R.id.change_ratingbar;
      MaterialRatingBar changeRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (changeRatingbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detail_content_view;
      GiftRedemptionWebView detailContentView = ViewBindings.findChildViewById(rootView, id);
      if (detailContentView == null) {
        break missingId;
      }

      id = R.id.gift_detail_redeem_now;
      GenericClickableTextView giftDetailRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailRedeemNow == null) {
        break missingId;
      }

      id = R.id.gift_image_view;
      DynamicHeightImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.gift_points;
      TextView giftPoints = ViewBindings.findChildViewById(rootView, id);
      if (giftPoints == null) {
        break missingId;
      }

      id = R.id.ly_appbar;
      AppBarLayout lyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (lyAppbar == null) {
        break missingId;
      }

      id = R.id.ly_gift_hot;
      LinearLayout lyGiftHot = ViewBindings.findChildViewById(rootView, id);
      if (lyGiftHot == null) {
        break missingId;
      }

      id = R.id.ly_main;
      CoordinatorLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_pts;
      LinearLayout lyPts = ViewBindings.findChildViewById(rootView, id);
      if (lyPts == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pt_unit;
      TextView ptUnit = ViewBindings.findChildViewById(rootView, id);
      if (ptUnit == null) {
        break missingId;
      }

      id = R.id.redeem_date_text_view;
      TextView redeemDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemDateTextView == null) {
        break missingId;
      }

      id = R.id.remaining_view;
      TextView remainingView = ViewBindings.findChildViewById(rootView, id);
      if (remainingView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.t_and_c_web_view;
      GiftRedemptionWebView tAndCWebView = ViewBindings.findChildViewById(rootView, id);
      if (tAndCWebView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all sixteen lookups succeed. A root of another
      // type that has every id present therefore fails here with ClassCastException, not with the
      // missing-view error.
      return new LayoutGiftDetailBinding((FrameLayout) rootView, changeRatingbar, collapsingToolbar,
          detailContentView, giftDetailRedeemNow, giftImageView, giftPoints, lyAppbar, lyGiftHot,
          lyMain, lyPts, nameTextView, ptUnit, redeemDateTextView, remainingView, scrollView,
          tAndCWebView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id is unknown to the root's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
