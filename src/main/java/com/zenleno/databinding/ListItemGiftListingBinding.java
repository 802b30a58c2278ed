/*
 * Gives typed access to one list_item_gift_listing card: its image, three text fields and the
 * points container. Either inflate path ends in bind. bind resolves each child ID in turn and
 * builds the holder only after all five are found. Otherwise it throws NullPointerException naming
 * the first ID it could not find.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.DynamicHeightImageView;
import com.zenleno.view.TextView;

/**
 * Binds list_item_gift_listing: a CardView root with image, name, point format, points and lyPts,
 * all required. The text fields are com.zenleno.view.TextView, and the layout must use that class.
 */
public final class ListItemGiftListingBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot hands callers a CardView with no cast of their own.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DynamicHeightImageView giftImageView;

  @NonNull
  public final TextView giftNameTextView;

  @NonNull
  public final TextView giftPointFormat;

  @NonNull
  public final TextView giftPoints;

  @NonNull
  public final LinearLayout lyPts;

  private ListItemGiftListingBinding(@NonNull CardView rootView,
      @NonNull DynamicHeightImageView giftImageView, @NonNull TextView giftNameTextView,
      @NonNull TextView giftPointFormat, @NonNull TextView giftPoints,
      @NonNull LinearLayout lyPts) {
    this.rootView = rootView;
    this.giftImageView = giftImageView;
    this.giftNameTextView = giftNameTextView;
    this.giftPointFormat = giftPointFormat;
    this.giftPoints = giftPoints;
    this.lyPts = lyPts;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the card root. parent, when given, only supplies
    // layout params. If attachToParent is true, the addView below runs and requires parent to be
    // non-null, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_gift_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All five lookups share id. For example, if gift_point_format is absent, the first two
    // succeed, the break leaves id at gift_point_format, and gift_points and ly_pts are never
    // searched.
    missingId: {
      id = R.id.gift_image_view;
      DynamicHeightImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.gift_name_text_view;
      TextView giftNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTextView == null) {
        break missingId;
      }

      id = R.id.gift_point_format;
      TextView giftPointFormat = ViewBindings.findChildViewById(rootView, id);
      if (giftPointFormat == null) {
        break missingId;
      }

      id = R.id.gift_points;
      TextView giftPoints = ViewBindings.findChildViewById(rootView, id);
      if (giftPoints == null) {
        break missingId;
      }

      id = R.id.ly_pts;
      LinearLayout lyPts = ViewBindings.findChildViewById(rootView, id);
      if (lyPts == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a CardView, even when all
      // five children were found.
      return new ListItemGiftListingBinding((CardView) rootView, giftImageView, giftNameTextView,
          giftPointFormat, giftPoints, lyPts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
