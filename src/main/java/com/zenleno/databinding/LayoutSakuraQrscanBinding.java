/*
 * Binds the layout_sakura_qrscan layout: a RelativeLayout root with ten children, among them a
 * ConstraintLayout, a close ImageView, a NestedScrollView content area, a BannerView, a clickable
 * join view, reward text views and a thumbnail RelativeLayout. inflate inflates the layout and
 * hands its root to bind, and bind can also be called on a view that was inflated elsewhere. bind
 * finds each child below the root first and builds the object only when all are present, so every
 * public field is non-null. A missing child throws a NullPointerException that carries the child's
 * resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.BannerView;
import com.zenleno.view.GenericClickableTextView;
import com.zenleno.view.TextView;

public final class LayoutSakuraQrscanBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; this is the view given to bind, which is not clRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final TextView earnPointTextView;

  @NonNull
  public final GenericClickableTextView joinNowView;

  /**
   * The class is written out in full because the simple name TextView already refers to the
   * imported com.zenleno.view.TextView; this field holds the platform TextView.
   */
  @NonNull
  public final android.widget.TextView rewardMessageView;

  @NonNull
  public final LinearLayout rewardPointContentView;

  @NonNull
  public final TextView rewardPointView;

  @NonNull
  public final BannerView sakuraImageView;

  /**
   * This has the same RelativeLayout type as the root but is a separate child with its own id,
   * thumbnail_container.
   */
  @NonNull
  public final RelativeLayout thumbnailContainer;

  /**
   * Only bind calls this, passing views in parameter order; earnPointTextView and rewardPointView
   * share a type, so if they were swapped the code would still compile.
   */
  private LayoutSakuraQrscanBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView closeBtn,
      @NonNull NestedScrollView contentContainer, @NonNull TextView earnPointTextView,
      @NonNull GenericClickableTextView joinNowView,
      @NonNull android.widget.TextView rewardMessageView,
      @NonNull LinearLayout rewardPointContentView, @NonNull TextView rewardPointView,
      @NonNull BannerView sakuraImageView, @NonNull RelativeLayout thumbnailContainer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.closeBtn = closeBtn;
    this.contentContainer = contentContainer;
    this.earnPointTextView = earnPointTextView;
    this.joinNowView = joinNowView;
    this.rewardMessageView = rewardMessageView;
    this.rewardPointContentView = rewardPointContentView;
    this.rewardPointView = rewardPointView;
    this.sakuraImageView = sakuraImageView;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSakuraQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSakuraQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and the parent is used only for layout
    // params; when attachToParent is true the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sakura_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSakuraQrscanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Children are checked in the order below, and the first absent one is reported; e.g. if both
    // cl_root and thumbnail_container are missing, the message names cl_root.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.earn_point_text_view;
      TextView earnPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnPointTextView == null) {
        break missingId;
      }

      id = R.id.join_now_view;
      GenericClickableTextView joinNowView = ViewBindings.findChildViewById(rootView, id);
      if (joinNowView == null) {
        break missingId;
      }

      id = R.id.reward_message_view;
      // The lookup returns the platform TextView type that the field declares, which differs from
      // the app's TextView used for the other text fields.
      android.widget.TextView rewardMessageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardMessageView == null) {
        break missingId;
      }

      id = R.id.reward_point_content_view;
      LinearLayout rewardPointContentView = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointContentView == null) {
        break missingId;
      }

      id = R.id.reward_point_view;
      TextView rewardPointView = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointView == null) {
        break missingId;
      }

      id = R.id.sakura_image_view;
      BannerView sakuraImageView = ViewBindings.findChildViewById(rootView, id);
      if (sakuraImageView == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      RelativeLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      // Reached only when all ten children exist; the cast requires a RelativeLayout root and
      // otherwise throws a ClassCastException.
      return new LayoutSakuraQrscanBinding((RelativeLayout) rootView, clRoot, closeBtn,
          contentContainer, earnPointTextView, joinNowView, rewardMessageView,
          rewardPointContentView, rewardPointView, sakuraImageView, thumbnailContainer);
    }
    // The resource name in the message has the package:type/entry form, e.g. ending in
    // id/sakura_image_view when the banner view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
