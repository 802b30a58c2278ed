/*
 * Binds one redeem-history row whose root is a ConstraintLayout. It exposes fourteen children
 * found by ID, plus the root again as lyMainRedeemHistory. Besides ordinary views, the row
 * includes ConstraintLayout helpers (two Barrier objects and a Group), which bind looks up like
 * any other child. Both inflate overloads inflate the row layout and pass it to bind. bind walks
 * the IDs in field order and stops at the first one not found, throwing NullPointerException with
 * that view's resource name; otherwise it returns a binding whose fields are all final and
 * non-null.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class ListItemRedeemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * A ConstraintLayout Barrier: a helper whose position follows the views it references, not a
   * drawn content view.
   */
  @NonNull
  public final Barrier barrierDivider;

  @NonNull
  public final Barrier barrierQuantity;

  @NonNull
  public final View baseLine;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View detailDivider;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupValidDate;

  @NonNull
  public final TextView invalidDateTextView;

  /**
   * Not looked up by ID: bind assigns the root itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout lyMainRedeemHistory;

  @NonNull
  public final ImageView redeemImageView;

  @NonNull
  public final TextView redeemTitleTextView;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView validDate;

  @NonNull
  public final TextView validDateTextView;

  @NonNull
  public final View viewIvBottom;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * lyMainRedeemHistory.
   */
  private ListItemRedeemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull Barrier barrierDivider,
      @NonNull Barrier barrierQuantity, @NonNull View baseLine, @NonNull CardView cardView,
      @NonNull View detailDivider, @NonNull Group groupValidDate,
      @NonNull TextView invalidDateTextView, @NonNull ConstraintLayout lyMainRedeemHistory,
      @NonNull ImageView redeemImageView, @NonNull TextView redeemTitleTextView,
      @NonNull TextView tvQuantity, @NonNull TextView validDate,
      @NonNull TextView validDateTextView, @NonNull View viewIvBottom) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.barrierDivider = barrierDivider;
    this.barrierQuantity = barrierQuantity;
    this.baseLine = baseLine;
    this.cardView = cardView;
    this.detailDivider = detailDivider;
    this.groupValidDate = groupValidDate;
    this.invalidDateTextView = invalidDateTextView;
    this.lyMainRedeemHistory = lyMainRedeemHistory;
    this.redeemImageView = redeemImageView;
    this.redeemTitleTextView = redeemTitleTextView;
    this.tvQuantity = tvQuantity;
    this.validDate = validDate;
    this.validDateTextView = validDateTextView;
    this.viewIvBottom = viewIvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root for bind; attachToParent true
    // adds the row afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_redeem_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRedeemHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it identifies the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.barrier_divider;
      // findChildViewById is generic, so a view with this ID of another class fails with
      // ClassCastException on this assignment rather than returning null.
      Barrier barrierDivider = ViewBindings.findChildViewById(rootView, id);
      if (barrierDivider == null) {
        break missingId;
      }

      id = R.id.barrier_quantity;
      Barrier barrierQuantity = ViewBindings.findChildViewById(rootView, id);
      if (barrierQuantity == null) {
        break missingId;
      }

      id = R.id.base_line;
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      View detailDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDivider == null) {
        break missingId;
      }

      id = R.id.group_valid_date;
      Group groupValidDate = ViewBindings.findChildViewById(rootView, id);
      if (groupValidDate == null) {
        break missingId;
      }

      id = R.id.invalid_date_text_view;
      TextView invalidDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (invalidDateTextView == null) {
        break missingId;
      }

      // The cast sits between lookups: if any of the first eight lookups fails,
      // NullPointerException is thrown before a wrong root type is noticed; otherwise a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout lyMainRedeemHistory = (ConstraintLayout) rootView;

      id = R.id.redeem_image_view;
      ImageView redeemImageView = ViewBindings.findChildViewById(rootView, id);
      if (redeemImageView == null) {
        break missingId;
      }

      id = R.id.redeem_title_text_view;
      TextView redeemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemTitleTextView == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.valid_date;
      // valid_date and valid_date_text_view are separate IDs, so a layout holding only one of them
      // still fails.
      TextView validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      id = R.id.valid_date_text_view;
      TextView validDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (validDateTextView == null) {
        break missingId;
      }

      id = R.id.view_iv_bottom;
      View viewIvBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewIvBottom == null) {
        break missingId;
      }

      return new ListItemRedeemHistoryBinding((ConstraintLayout) rootView, arrowImageView,
          barrierDivider, barrierQuantity, baseLine, cardView, detailDivider, groupValidDate,
          invalidDateTextView, lyMainRedeemHistory, redeemImageView, redeemTitleTextView,
          tvQuantity, validDate, validDateTextView, viewIvBottom);
    }
    // For example, if only valid_date is absent, the first eleven lookups succeed and the message
    // ends with the resource name for valid_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
