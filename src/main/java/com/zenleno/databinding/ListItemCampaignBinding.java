/*
 * Wraps one inflated list_item_campaign view tree and exposes its card container, background image
 * and title as typed final fields. Either inflate overload builds the tree and hands the root to
 * bind. bind can also be called on a view inflated elsewhere. It finds each child by ID, casts the
 * root to ConstraintLayout and calls the private constructor, so one instance stays tied to one
 * view tree.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenleno.R;

public final class ListItemCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCampaignContainer;

  @NonNull
  public final ImageView ivCampaignBg;

  @NonNull
  public final TextView tvCampaignTitle;

  private ListItemCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCampaignContainer, @NonNull ImageView ivCampaignBg,
      @NonNull TextView tvCampaignTitle) {
    this.rootView = rootView;
    this.cvCampaignContainer = cvCampaignContainer;
    this.ivCampaignBg = ivCampaignBg;
    this.tvCampaignTitle = tvCampaignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than parent, which is then used
    // only to build layout params. Attaching is done by hand below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCampaignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view that was
    // not found, and the views after it are not searched.
    missingId: {
      id = R.id.cv_campaign_container;
      MaterialCardView cvCampaignContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvCampaignContainer == null) {
        break missingId;
      }

      id = R.id.iv_campaign_bg;
      ImageView ivCampaignBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignBg == null) {
        break missingId;
      }

      id = R.id.tv_campaign_title;
      TextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ListItemCampaignBinding((ConstraintLayout) rootView, cvCampaignContainer,
          ivCampaignBg, tvCampaignTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message, for example the
    // name of R.id.tv_campaign_title when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
