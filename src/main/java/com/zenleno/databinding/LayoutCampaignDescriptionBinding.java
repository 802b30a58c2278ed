/*
 * Binds a campaign description layout whose ConstraintLayout root holds a
 * GenericClickableTextView, an ImageView, a LinearLayout, two TextViews and an included
 * sub-layout. The inflate overloads build the tree from R.layout.layout_campaign_description and
 * pass it to bind. bind resolves each child in a fixed order and wraps the included layout in its
 * own ListItemCampaignBinding, so callers reach the nested views through that field.
 * clCampaignDescriptionContainer and getRoot refer to the same root object.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GenericClickableTextView;

public final class LayoutCampaignDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericClickableTextView btnJoinNow;

  /**
   * Nested binding for the included layout; its own views are resolved by
   * ListItemCampaignBinding.bind rather than here.
   */
  @NonNull
  public final ListItemCampaignBinding campaignImageLayout;

  @NonNull
  public final ConstraintLayout clCampaignDescriptionContainer;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llBackContainer;

  @NonNull
  public final TextView tvCampaignDescription;

  @NonNull
  public final TextView tvMultiCampaignTitle;

  private LayoutCampaignDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericClickableTextView btnJoinNow,
      @NonNull ListItemCampaignBinding campaignImageLayout,
      @NonNull ConstraintLayout clCampaignDescriptionContainer, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout llBackContainer, @NonNull TextView tvCampaignDescription,
      @NonNull TextView tvMultiCampaignTitle) {
    this.rootView = rootView;
    this.btnJoinNow = btnJoinNow;
    this.campaignImageLayout = campaignImageLayout;
    this.clCampaignDescriptionContainer = clCampaignDescriptionContainer;
    this.ivDismiss = ivDismiss;
    this.llBackContainer = llBackContainer;
    this.tvCampaignDescription = tvCampaignDescription;
    this.tvMultiCampaignTitle = tvMultiCampaignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.layout_campaign_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the first view found
    // missing, and the lookups after it are never tried.
    missingId: {
      id = R.id.btn_join_now;
      GenericClickableTextView btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.campaign_image_layout;
      // The included layout's root is fetched as a plain View by its include id and then handed to
      // the nested bind.
      View campaignImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignImageLayout == null) {
        break missingId;
      }
      ListItemCampaignBinding binding_campaignImageLayout = ListItemCampaignBinding.bind(campaignImageLayout);

      // The container field needs no lookup because it is the root itself. It is cast once here
      // and again in the constructor call, so both fields hold one object, and a root of another
      // type throws ClassCastException.
      ConstraintLayout clCampaignDescriptionContainer = (ConstraintLayout) rootView;

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_back_container;
      LinearLayout llBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackContainer == null) {
        break missingId;
      }

      id = R.id.tv_campaign_description;
      TextView tvCampaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDescription == null) {
        break missingId;
      }

      id = R.id.tv_multi_campaign_title;
      TextView tvMultiCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiCampaignTitle == null) {
        break missingId;
      }

      return new LayoutCampaignDescriptionBinding((ConstraintLayout) rootView, btnJoinNow,
          binding_campaignImageLayout, clCampaignDescriptionContainer, ivDismiss, llBackContainer,
          tvCampaignDescription, tvMultiCampaignTitle);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
